/*
 * Empty Converter implementation whose single instance is held in ParserFailure's
 * failureType_converter_ field.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure$1
    implements Internal.ListAdapter.Converter {}
