/*
 * Empty EnumLiteMap implementation held as ParserType's internalValueMap.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwAnnouncementNotificationParserFailureLog$ParserType$1
    implements Internal.EnumLiteMap {}
