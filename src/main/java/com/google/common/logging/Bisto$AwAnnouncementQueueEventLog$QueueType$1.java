/*
 * Empty EnumLiteMap implementation held as QueueType's internalValueMap.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwAnnouncementQueueEventLog$QueueType$1
    implements Internal.EnumLiteMap {}
