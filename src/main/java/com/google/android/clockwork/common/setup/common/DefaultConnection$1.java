package com.google.android.clockwork.common.setup.common;
