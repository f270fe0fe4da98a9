/*
 * Empty EnumLiteMap implementation held as StopType's internalValueMap.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwAnnouncementQueueEventLog$StopType$1
    implements Internal.EnumLiteMap {}
