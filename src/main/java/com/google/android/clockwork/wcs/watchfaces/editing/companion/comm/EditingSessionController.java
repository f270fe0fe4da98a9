/*
 * Receives watch face editing messages from a companion over a channel and turns each request into
 * calls on the companion client and its session manager. handleMessage(MessageLite) accepts only
 * request messages, reads the chosen request variant, and substitutes default instances for absent
 * fields, so missing numbers read as 0, flags as false and strings as empty. Start, end and abort
 * requests go to the session manager. Screenshot requests are checked under the client's write
 * lock, then complication preview data is fetched asynchronously and passed to listeners.
 * getRenderParameters converts proto render settings for those requests, and
 * sendScreenshotResponse wraps a screenshot result in an EditingSessionMessage and writes it to
 * the channel.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion.comm;

import com.google.common.util.concurrent.MoreExecutors;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.wear.watchface.DrawMode;
import androidx.wear.watchface.RenderParameters;
import androidx.wear.watchface.style.UserStyleData;
import androidx.wear.watchface.style.UserStyleSetting;

import com.google.android.clockwork.api.common.complications.ComplicationInfo;
import com.google.android.clockwork.api.common.watchfaces.editing.AbortEditingSessionRequest;
import com.google.android.clockwork.api.common.watchfaces.editing.ComplicationScreenshotRequest;
import com.google.android.clockwork.api.common.watchfaces.editing.EditingSessionMessage;
import com.google.android.clockwork.api.common.watchfaces.editing.EditingSessionMessage$Builder;
import com.google.android.clockwork.api.common.watchfaces.editing.EditingSessionMessage$MessageCase;
import com.google.android.clockwork.api.common.watchfaces.editing.EndEditingSessionRequest;
import com.google.android.clockwork.api.common.watchfaces.editing.HighlightedElement;
import com.google.android.clockwork.api.common.watchfaces.editing.HighlightedElement$Complication;
import com.google.android.clockwork.api.common.watchfaces.editing.HighlightedElement$UserStyleSetting;
import com.google.android.clockwork.api.common.watchfaces.editing.HighlightedLayer;
import com.google.android.clockwork.api.common.watchfaces.editing.Request;
import com.google.android.clockwork.api.common.watchfaces.editing.Request$RequestCase;
import com.google.android.clockwork.api.common.watchfaces.editing.Response;
import com.google.android.clockwork.api.common.watchfaces.editing.Response$Builder;
import com.google.android.clockwork.api.common.watchfaces.editing.ScreenshotResponse;
import com.google.android.clockwork.api.common.watchfaces.editing.ScreenshotResponse$Builder;
import com.google.android.clockwork.api.common.watchfaces.editing.StartEditingSessionRequest;
import com.google.android.clockwork.api.common.watchfaces.editing.WatchFaceFavoriteInfo;
import com.google.android.clockwork.api.common.watchfaces.editing.WatchFaceLayer;
import com.google.android.clockwork.api.common.watchfaces.editing.WatchFaceScreenshotRequest;
import com.google.android.clockwork.api.common.watchfaces.style.WatchFaceStyle;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.protocomm.BaseController;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.wearable.traceutil.TraceEventAsync;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionListener;
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionManager;
import com.google.android.clockwork.wcs.watchfaces.editing.companion.WFEditingCompanionClient;
import com.google.android.clockwork.wcs.watchfaces.util.UserStyleDataUtils;
import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig$Builder;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.StringValue;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Controller which provides the communication infrastructure between the watch and the companion
 * side during the watch face editing session.
 */
public final class EditingSessionController extends BaseController {
  /**
   * TAG is used for channel-level logs. CLIENT_TAG is used for request handling, so those entries
   * sit under the client's tag.
   */
  private static final String TAG = "EditingSessionController";
  private static final String CLIENT_TAG = "WFEditingCompanionClient";

  /**
   * Kept as well as being passed to the base class, because handleMessage casts it to both
   * WFEditingCompanionClient and WatchFaceEditingSessionListener. A callback that is neither type
   * fails with ClassCastException on the first request.
   */
  private final EditingChannelCallback editingChannelCallback;
  public final Context appContext;

  /**
   * Constructor
   *
   * @param providerChannel To be used to communicate/ exchange messages
   * @param editingChannelCallback Callback to be used to propogate the notifications during the
   *     editing session
   */
  public EditingSessionController(
      IOProvider providerChannel,
      EditingChannelCallback editingChannelCallback,
      Context appContext) {
    // The base controller keeps the IO provider as the provider field that disconnect closes and
    // that writeMessage sends through.
    super(providerChannel, editingChannelCallback);
    this.editingChannelCallback = editingChannelCallback;
    this.appContext = appContext;
  }

  /**
   * Nothing happens on connect; a session only starts when a start request arrives.
   */
  @Override
  public final void handleConnected() {}

  /** Disconnects the connected client and closes the channel. */
  public final void disconnect() {
    // The base controller is stopped before its provider is closed. An IOException from close is
    // logged and swallowed, so callers of disconnect never see it.
    LogUtil.logDOrNotUser(TAG, "disconnecting the channel");
    super.stop();
    try {
      LogUtil.logDOrNotUser(TAG, "closing io provider");
      // The call may throw IOException without declaring it.
      if (false) {
        throw (IOException) null;
      }
      provider.close();
    } catch (IOException e) {
      LogUtil.logDOrNotUser(TAG, "failed to close io provider");
    }
  }

  /** This channel carries only lite-generated EditingSessionMessages, handled below. */
  @Override
  public final void handleMessage(MessageNano message) {
    // Any nano message reaching this channel is rejected with an exception rather than being
    // ignored.
    throw new UnsupportedOperationException("nano message on the editing channel");
  }

  public final void handleMessage(MessageLite message) {
    // The cast fails with ClassCastException for any lite message that is not an
    // EditingSessionMessage.
    EditingSessionMessage editingSessionMessage = (EditingSessionMessage) message;
    // Message cases: 1 MESSAGE_NOT_SET, 2 REQUEST, 3 RESPONSE, 4 METADATA.
    int messageCase =
        EditingSessionMessage$MessageCase.forNumber(editingSessionMessage.messageCase_);
    // A message case that maps to zero throws a NullPointerException instead of being logged and
    // dropped.
    if (messageCase == 0) {
      throw new NullPointerException();
    }
    // Every case other than 2 is logged by name and dropped, and no response goes back to the
    // companion.
    if (messageCase != 2) {
      String messageCaseName;
      switch (EditingSessionMessage$MessageCase.forNumber(
          editingSessionMessage.messageCase_)) {
        case 1:
          messageCaseName = "MESSAGE_NOT_SET";
          break;
        case 2:
          messageCaseName = "REQUEST";
          break;
        case 3:
          messageCaseName = "RESPONSE";
          break;
        case 4:
          messageCaseName = "METADATA";
          break;
        default:
          messageCaseName = "null";
          break;
      }
      // The builder capacity is the case name's length plus the 42 characters of fixed text. For
      // example, "METADATA" (8 characters) gives a capacity of 50.
      LogUtil.logW(
          TAG,
          new StringBuilder(messageCaseName.length() + 42)
              .append("invalid message type [")
              .append(messageCaseName)
              .append("] received, ignoring")
              .toString());
      return;
    }

    Request request;
    // The payload is read as a Request only when messageCase_ holds 1. Any other value yields the
    // default Request, whose own request case then drives the switch below.
    if (editingSessionMessage.messageCase_ == 1) {
      request = (Request) editingSessionMessage.message_;
    } else {
      request = Request.DEFAULT_INSTANCE;
    }

    LogUtil.logDOrNotUser(
        TAG, "new message received of type: %s", Request$RequestCase.forNumber(request.requestCase_));

    // The same callback object serves as the client for session checks and as the listener for
    // session events.
    WFEditingCompanionClient client = (WFEditingCompanionClient) editingChannelCallback;
    // The switch uses the enum ordinal, not the wire number. Each branch reads its payload only
    // when requestCase_ holds that variant's number (1 to 5) and otherwise falls back to the
    // variant's default instance.
    switch (Request$RequestCase.forNumber(request.requestCase_).ordinal()) {
      case 0: // start session
        {
          StartEditingSessionRequest startEditingSessionRequest;
          if (request.requestCase_ == 1) {
            startEditingSessionRequest = (StartEditingSessionRequest) request.request_;
          } else {
            startEditingSessionRequest = StartEditingSessionRequest.DEFAULT_INSTANCE;
          }
          // An absent favoriteId wrapper yields 0, and an absent abortCurrentSession wrapper
          // yields false.
          Int32Value favoriteIdValue = startEditingSessionRequest.favoriteId_;
          int favoriteId =
              (favoriteIdValue == null ? Int32Value.DEFAULT_INSTANCE : favoriteIdValue).value_;
          BoolValue abortCurrentSessionValue = startEditingSessionRequest.abortCurrentSession_;
          boolean abortCurrentSession =
              (abortCurrentSessionValue == null
                      ? BoolValue.DEFAULT_INSTANCE
                      : abortCurrentSessionValue)
                  .value_;
          // The V2 path is taken only when both surface dimensions are present. A request that
          // carries only a width, say 454, falls through to the legacy path and the width is
          // ignored.
          if (startEditingSessionRequest.surfaceWidth_ != null
              && startEditingSessionRequest.surfaceHeight_ != null) {
            int surfaceWidth = startEditingSessionRequest.surfaceWidth_.value_;
            int surfaceHeight = startEditingSessionRequest.surfaceHeight_.value_;
            LogUtil.logDOrNotUser(
                CLIENT_TAG,
                "onStartNewSessionRequestV2 with favoriteId: %s",
                Integer.valueOf(favoriteId));
            // When the companion has already gone, the start request is dropped without starting a
            // session or replying.
            if (client.isDisconnected()) {
              LogUtil.logW(
                  CLIENT_TAG,
                  "companion got disconnected by the time we received the new session request, not starting the session now");
              return;
            }
            WatchFaceEditingSessionManager sessionManager = client.getSessionManager();
            // The config carries the favorite, the override flag and the surface size. The
            // callback is passed as the listener, so session events are routed back to the client.
            EditingSessionRequestConfig$Builder configBuilder =
                EditingSessionRequestConfig.newBuilder();
            configBuilder.setFavoriteId(favoriteId);
            configBuilder.setOverrideCurrentSession(abortCurrentSession);
            configBuilder.setSurfaceWidth(surfaceWidth);
            configBuilder.setSurfaceHeight(surfaceHeight);
            sessionManager.requestNewSessionV2(
                configBuilder.createRequest(),
                (WatchFaceEditingSessionListener) editingChannelCallback);
            return;
          }
          LogUtil.logDOrNotUser(
              CLIENT_TAG,
              "Request to start a new editing session with favoriteId: %s",
              Integer.valueOf(favoriteId));
          if (client.isDisconnected()) {
            LogUtil.logW(
                CLIENT_TAG,
                "companion got disconnected by the time we received the new session request, not starting the session now");
            return;
          }
          // Used for requests without a surface size; only the favorite id and the override flag
          // are forwarded.
          client.getSessionManager().requestNewSession(
              favoriteId,
              abortCurrentSession,
              (WatchFaceEditingSessionListener) editingChannelCallback);
          return;
        }
      case 1: // end session
        {
          EndEditingSessionRequest endEditingSessionRequest;
          if (request.requestCase_ == 2) {
            endEditingSessionRequest = (EndEditingSessionRequest) request.request_;
          } else {
            endEditingSessionRequest = EndEditingSessionRequest.DEFAULT_INSTANCE;
          }
          // The favorite info is rebuilt as the contract type. Absent wrappers become defaults,
          // and a component name string that ComponentName.unflattenFromString cannot parse, such
          // as an empty one, becomes null.
          WatchFaceFavoriteInfo watchFaceFavoriteInfoProto = endEditingSessionRequest.favoriteInfo_;
          if (watchFaceFavoriteInfoProto == null) {
            watchFaceFavoriteInfoProto = WatchFaceFavoriteInfo.DEFAULT_INSTANCE;
          }
          Int32Value idValue = watchFaceFavoriteInfoProto.id_;
          int favoriteId = (idValue == null ? Int32Value.DEFAULT_INSTANCE : idValue).value_;
          StringValue componentNameValue = watchFaceFavoriteInfoProto.componentName_;
          ComponentName componentName =
              ComponentName.unflattenFromString(
                  (componentNameValue == null ? StringValue.DEFAULT_INSTANCE : componentNameValue)
                      .value_);
          WatchFaceStyle style = watchFaceFavoriteInfoProto.style_;
          Map<String, ByteString> optionsSelected =
              Collections.unmodifiableMap(
                  (style == null ? WatchFaceStyle.DEFAULT_INSTANCE : style).optionsSelected_);
          // Each style option's ByteString is copied into a plain byte array under the same
          // setting key.
          Map<String, byte[]> userStyle = new HashMap<>();
          for (Map.Entry<String, ByteString> entry : optionsSelected.entrySet()) {
            userStyle.put(entry.getKey(), entry.getValue().toByteArray());
          }
          ImmutableList.Builder complicationInfosBuilder = new ImmutableList.Builder();
          // Each proto complication entry keeps its list order. A missing slot id or data type
          // becomes 0, and an unparseable provider name becomes null.
          for (ComplicationInfo complicationInfo :
              (List<ComplicationInfo>) watchFaceFavoriteInfoProto.complicationInfos_) {
            Int32Value slotId = complicationInfo.slotId_;
            if (slotId == null) {
              slotId = Int32Value.DEFAULT_INSTANCE;
            }
            StringValue providerComponentName = complicationInfo.providerComponentName_;
            if (providerComponentName == null) {
              providerComponentName = StringValue.DEFAULT_INSTANCE;
            }
            ComponentName providerName =
                ComponentName.unflattenFromString(providerComponentName.value_);
            Int32Value dataType = complicationInfo.dataType_;
            if (dataType == null) {
              dataType = Int32Value.DEFAULT_INSTANCE;
            }
            complicationInfosBuilder.add(
                WatchFaceFavoriteInfo$ComplicationInfo.create(
                    slotId.value_, providerName, dataType.value_));
          }
          // The preview bytes are passed with offset 0 and their full size, so the icon is built
          // over the whole array.
          com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo
              watchFaceFavoriteInfo =
                  com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo
                      .create(
                          favoriteId,
                          componentName,
                          userStyle,
                          complicationInfosBuilder.build(),
                          Icon.createWithData(
                              watchFaceFavoriteInfoProto.preview_.toByteArray(),
                              0,
                              watchFaceFavoriteInfoProto.preview_.size()));

          StringValue tokenValue = endEditingSessionRequest.sessionToken_;
          String token = (tokenValue == null ? StringValue.DEFAULT_INSTANCE : tokenValue).value_;
          LogUtil.logDOrNotUser(CLIENT_TAG, "Request to end the current editing session");
          // Unlike a start request, ending goes ahead even when the companion is disconnected; the
          // disconnect is only logged.
          if (client.isDisconnected()) {
            LogUtil.logW(
                CLIENT_TAG,
                " companion got disconnected by the time we received the end session request, still ending the session");
          }
          client.getSessionManager().endSession(token, false, watchFaceFavoriteInfo);
          return;
        }
      case 2: // abort session
        {
          AbortEditingSessionRequest abortEditingSessionRequest;
          if (request.requestCase_ == 3) {
            abortEditingSessionRequest = (AbortEditingSessionRequest) request.request_;
          } else {
            abortEditingSessionRequest = AbortEditingSessionRequest.DEFAULT_INSTANCE;
          }
          StringValue sessionTokenValue = abortEditingSessionRequest.sessionToken_;
          String sessionToken =
              (sessionTokenValue == null ? StringValue.DEFAULT_INSTANCE : sessionTokenValue)
                  .value_;
          LogUtil.logDOrNotUser(CLIENT_TAG, "Request to abort the current editing session");
          // Aborting also goes ahead when the companion is disconnected, keyed only by the session
          // token.
          if (client.isDisconnected()) {
            LogUtil.logW(
                CLIENT_TAG,
                " companion got disconnected by the time we received the abort session request, still aborting the session");
          }
          client.getSessionManager().abortSession(sessionToken);
          return;
        }
      case 3: // watch face screenshot
        {
          WatchFaceScreenshotRequest watchFaceRequest;
          if (request.requestCase_ == 4) {
            watchFaceRequest = (WatchFaceScreenshotRequest) request.request_;
          } else {
            watchFaceRequest = WatchFaceScreenshotRequest.DEFAULT_INSTANCE;
          }
          // The request id is echoed in whichever screenshot response this request eventually
          // produces.
          Int32Value requestIdValue = watchFaceRequest.requestId_;
          int requestId =
              (requestIdValue == null ? Int32Value.DEFAULT_INSTANCE : requestIdValue).value_;
          StringValue sessionTokenValue = watchFaceRequest.sessionToken_;
          String sessionToken =
              (sessionTokenValue == null ? StringValue.DEFAULT_INSTANCE : sessionTokenValue)
                  .value_;
          com.google.android.clockwork.api.common.watchfaces.editing.RenderParameters
              renderParametersProto = watchFaceRequest.renderParameters_;
          RenderParameters renderParameters =
              getRenderParameters(
                  renderParametersProto == null
                      ? com.google.android.clockwork.api.common.watchfaces.editing.RenderParameters
                          .DEFAULT_INSTANCE
                      : renderParametersProto);
          WatchFaceStyle watchFaceStyle = watchFaceRequest.style_;
          UserStyleData userStyleData =
              UserStyleDataUtils.byteStringMapToUserStyleData(
                  Collections.unmodifiableMap(
                      (watchFaceStyle == null ? WatchFaceStyle.DEFAULT_INSTANCE : watchFaceStyle)
                          .optionsSelected_));
          List<ComplicationInfo> complicationInfos = watchFaceRequest.complicationInfos_;
          // The trace starts before the session checks, so each early return ends it. On the
          // normal path it is handed to the preview listener.
          TraceEventAsync requestTrace =
              TraceEventAsync.startAsync("WFEditingCompanionClient.onWatchFaceScreenshotRequest");
          // The write lock is held across the disconnect check and the token check, so the session
          // cannot change between them. It is released in finally before any preview is fetched,
          // so fetches run without the lock.
          client.getLock().writeLock().lock();
          try {
            if (client.isDisconnected()) {
              LogUtil.logW(
                  CLIENT_TAG,
                  "complication screenshot request received but companion is disconnected, aborting the session");
              // A disconnected companion makes this request abort the current session, and no
              // response is sent.
              client.abortCurrentSession();
              requestTrace.endAsync();
              return;
            }
            // A request with no current session, or with a token that does not equal the session's
            // token, gets an empty response with status 5 instead of a screenshot.
            if (client.getCurrentSessionInfo() == null
                || !client.getCurrentSessionInfo().getToken().equals(sessionToken)) {
              LogUtil.logW(
                  CLIENT_TAG,
                  "complication screenshot request received but sessionToken is not valid, try to send back error response");
              client.sendEmptyScreenshotResponse(requestId, 5);
              requestTrace.endAsync();
              return;
            }
          } finally {
            client.getLock().writeLock().unlock();
          }
          TraceEventAsync previewDataTrace =
              TraceEventAsync.startAsync("WFEditingCompanionClient.getPreviewData");
          ListenableFuture previewDataFuture;
          // With no complications, an already completed empty list is used, so the listener runs
          // immediately on this thread.
          if (complicationInfos.isEmpty()) {
            previewDataFuture = Futures.immediateFuture(ImmutableList.of());
          } else {
            List<ListenableFuture<?>> previewDataFutures = new ArrayList<>();
            // One future is added per complication, in request order, so results line up with
            // complicationInfos by index.
            for (ComplicationInfo complicationInfo : complicationInfos) {
              StringValue providerComponentName = complicationInfo.providerComponentName_;
              if (providerComponentName != null
                  && ComponentName.unflattenFromString(providerComponentName.value_) != null) {
                ComplicationManager complicationManager = client.getComplicationManager();
                ComponentName providerName =
                    ComponentName.unflattenFromString(providerComponentName.value_);
                Preconditions.checkNotNull(providerName);
                Int32Value dataType = complicationInfo.dataType_;
                if (dataType == null) {
                  dataType = Int32Value.DEFAULT_INSTANCE;
                }
                previewDataFutures.add(
                    complicationManager.getPreviewComplicationData(providerName, dataType.value_));
                continue;
              }
              // Keep the position of complications without a valid provider.
              previewDataFutures.add(Futures.immediateFuture(null));
            }
            // successfulAsList never fails as a whole; a failed fetch becomes a null entry. For
            // example, three complications where the second has no valid provider and the third
            // fetch fails give [data, null, null].
            previewDataFuture = Futures.successfulAsList((List) previewDataFutures);
          }
          // With the direct executor, the listener runs on whichever thread completes the combined
          // future, or at once if it is already done. It receives both traces so it can close
          // them.
          previewDataFuture.addListener(
              new WFEditingCompanionClient.CombinedPreviewListener(
                  client,
                  previewDataFuture,
                  previewDataTrace,
                  requestTrace,
                  complicationInfos,
                  renderParameters,
                  userStyleData,
                  requestId),
              MoreExecutors.directExecutor());
          return;
        }
      case 4: // complication screenshot
        {
          ComplicationScreenshotRequest complicationRequest;
          if (request.requestCase_ == 5) {
            complicationRequest = (ComplicationScreenshotRequest) request.request_;
          } else {
            complicationRequest = ComplicationScreenshotRequest.DEFAULT_INSTANCE;
          }
          Int32Value requestIdValue = complicationRequest.requestId_;
          int complicationRequestId =
              (requestIdValue == null ? Int32Value.DEFAULT_INSTANCE : requestIdValue).value_;
          StringValue sessionTokenValue = complicationRequest.sessionToken_;
          String sessionToken =
              (sessionTokenValue == null ? StringValue.DEFAULT_INSTANCE : sessionTokenValue)
                  .value_;
          com.google.android.clockwork.api.common.watchfaces.editing.RenderParameters
              renderParametersProto = complicationRequest.renderParameters_;
          RenderParameters renderParameters =
              getRenderParameters(
                  renderParametersProto == null
                      ? com.google.android.clockwork.api.common.watchfaces.editing.RenderParameters
                          .DEFAULT_INSTANCE
                      : renderParametersProto);
          // An absent time wrapper yields 0, boxed as a Long for the listener.
          Int64Value calendarTimeMillisValue = complicationRequest.calendarTimeMillis_;
          Long calendarTimeMillis =
              (calendarTimeMillisValue == null
                      ? Int64Value.DEFAULT_INSTANCE
                      : calendarTimeMillisValue)
                  .value_;
          WatchFaceStyle watchFaceStyle = complicationRequest.style_;
          UserStyleData userStyleData =
              UserStyleDataUtils.byteStringMapToUserStyleData(
                  Collections.unmodifiableMap(
                      (watchFaceStyle == null ? WatchFaceStyle.DEFAULT_INSTANCE : watchFaceStyle)
                          .optionsSelected_));
          ComplicationInfo complicationInfo = complicationRequest.complicationInfo_;
          if (complicationInfo == null) {
            complicationInfo = ComplicationInfo.DEFAULT_INSTANCE;
          }
          // Same guard as the watch face screenshot branch. Here a disconnected companion aborts
          // the session with no reply, and a bad token gets status 5.
          client.getLock().writeLock().lock();
          try {
            if (client.isDisconnected()) {
              LogUtil.logW(
                  CLIENT_TAG,
                  "complication screenshot request received but companion is disconnected, aborting the session");
              client.abortCurrentSession();
              return;
            }
            if (client.getCurrentSessionInfo() == null
                || !client.getCurrentSessionInfo().getToken().equals(sessionToken)) {
              LogUtil.logW(
                  CLIENT_TAG,
                  "complication screenshot request received but sessionToken is not valid, try to send back error response");
              client.sendEmptyScreenshotResponse(complicationRequestId, 5);
              return;
            }
          } finally {
            client.getLock().writeLock().unlock();
          }
          // The provider name is read only after the lock is released, so fetching the preview
          // does not hold the client's lock.
          StringValue providerComponentName = complicationInfo.providerComponentName_;
          // Both the wrapper and a parseable name are checked before fetching.
          if (providerComponentName != null
              && ComponentName.unflattenFromString(providerComponentName.value_) != null) {
            ComplicationManager complicationManager = client.getComplicationManager();
            ComponentName providerName =
                ComponentName.unflattenFromString(providerComponentName.value_);
            Preconditions.checkNotNull(providerName);
            Int32Value dataType = complicationInfo.dataType_;
            // An absent data type wrapper yields 0. The single future's result is handled by a
            // ComplicationPreviewListener that also carries the time, style and render parameters.
            ListenableFuture previewComplicationData =
                complicationManager.getPreviewComplicationData(
                    providerName, (dataType == null ? Int32Value.DEFAULT_INSTANCE : dataType).value_);
            previewComplicationData.addListener(
                new WFEditingCompanionClient.ComplicationPreviewListener(
                    client,
                    previewComplicationData,
                    complicationRequestId,
                    complicationInfo,
                    renderParameters,
                    calendarTimeMillis,
                    userStyleData),
                MoreExecutors.directExecutor());
            return;
          }
          // With no valid provider in the request, nothing is fetched and an empty response with
          // status 7 is sent.
          client.sendEmptyScreenshotResponse(complicationRequestId, 7);
          return;
        }
      // A request with no variant set is logged and ignored without a reply.
      case 5: // request not set
        LogUtil.logW(TAG, "request type not set for the editing session message, ignoring");
        return;
      // Other ordinals are ignored without logging.
      default:
        return;
    }
  }

  /** Converts the proto render parameters into the watch face library's render parameters. */
  private static RenderParameters getRenderParameters(
      com.google.android.clockwork.api.common.watchfaces.editing.RenderParameters parameters) {
    // The proto draw mode is used as an index into DrawMode.values(). A negative index, or one at
    // or beyond the number of constants, is logged and replaced by the first constant.
    DrawMode[] drawModes = DrawMode.values();
    int drawModeIndex = parameters.drawMode_;
    DrawMode drawMode;
    if (drawModeIndex >= 0 && drawModeIndex < drawModes.length) {
      drawMode = drawModes[drawModeIndex];
    } else {
      LogUtil.logW(TAG, "Invalid draw mode passed: " + drawModeIndex);
      drawMode = drawModes[0];
    }
    // The adapter turns the stored layer numbers into WatchFaceLayer values through the generated
    // converter as the list is iterated.
    List<WatchFaceLayer> watchFaceLayerList =
        new Internal.ListAdapter(
            parameters.watchFaceLayers_,
            com.google.android.clockwork.api.common.watchfaces.editing.RenderParameters
                .watchFaceLayers_converter_);
    // Repeated layers collapse in the set. Unknown ordinals are logged and skipped, so a list of
    // only unknown layers yields an empty set.
    ImmutableSet.Builder watchFaceLayersBuilder = new ImmutableSet.Builder();
    for (WatchFaceLayer layer : watchFaceLayerList) {
      // Ordinal 0 is the unspecified layer.
      switch (layer.ordinal()) {
        case 1:
          watchFaceLayersBuilder.add(
              androidx.wear.watchface.style.WatchFaceLayer.BASE);
          break;
        case 2:
          watchFaceLayersBuilder.add(
              androidx.wear.watchface.style.WatchFaceLayer.COMPLICATIONS);
          break;
        case 3:
          watchFaceLayersBuilder.add(
              androidx.wear.watchface.style.WatchFaceLayer.COMPLICATIONS_OVERLAY);
          break;
        default:
          LogUtil.logW(TAG, "Invalid watch face layer passed: " + layer.getNumber());
          break;
      }
    }
    ImmutableSet watchFaceLayers = watchFaceLayersBuilder.build();
    // An absent highlight layer or element falls back to defaults. The default element reaches
    // case 0 and leaves the highlight null.
    HighlightedLayer highlightedLayerProto = parameters.highlightLayer_;
    if (highlightedLayerProto == null) {
      highlightedLayerProto = HighlightedLayer.DEFAULT_INSTANCE;
    }
    HighlightedElement highlightedElementProto = highlightedLayerProto.highlightedElement_;
    if (highlightedElementProto == null) {
      highlightedElementProto = HighlightedElement.DEFAULT_INSTANCE;
    }
    RenderParameters.HighlightedElement highlightedElement;
    // Cases 0 to 3 are mapped. Any other element case throws a NullPointerException rather than
    // producing parameters.
    switch (highlightedElementProto.elementCase_) {
      case 0: // element not set
        highlightedElement = null;
        break;
      case 1: // all complication slots
        highlightedElement = RenderParameters.HighlightedElement.AllComplicationSlots.INSTANCE;
        break;
      case 2: // complication
        {
          // The cast is valid because elementCase_ 2 means element_ holds a complication. A
          // missing id becomes slot 0.
          Int32Value id =
              ((HighlightedElement$Complication) highlightedElementProto.element_).id_;
          highlightedElement =
              new RenderParameters.HighlightedElement.ComplicationSlot(
                  (id == null ? Int32Value.DEFAULT_INSTANCE : id).value_);
          break;
        }
      case 3: // user style setting
        {
          // elementCase_ 3 means element_ holds a user style setting. A missing id becomes an
          // empty setting id.
          StringValue id =
              ((HighlightedElement$UserStyleSetting) highlightedElementProto.element_).id_;
          highlightedElement =
              new RenderParameters.HighlightedElement.UserStyle(
                  new UserStyleSetting.Id((id == null ? StringValue.DEFAULT_INSTANCE : id).value_));
          break;
        }
      default:
        throw new NullPointerException();
    }
    // The tints are read only when an element is highlighted, and an absent tint becomes 0.
    Int32Value highlightTint = highlightedLayerProto.highlightTint_;
    Int32Value backgroundTint = highlightedLayerProto.backgroundTint_;
    // A HighlightLayer is built only when a highlighted element exists; otherwise the parameters
    // carry a null highlight layer.
    return new RenderParameters(
        drawMode,
        watchFaceLayers,
        highlightedElement == null
            ? null
            : new RenderParameters.HighlightLayer(
                highlightedElement,
                (highlightTint == null ? Int32Value.DEFAULT_INSTANCE : highlightTint).value_,
                (backgroundTint == null ? Int32Value.DEFAULT_INSTANCE : backgroundTint).value_));
  }

  /** Sends a screenshot response with the given status and, if present, the screenshot. */
  public final void sendScreenshotResponse(
      int requestId, int clientStatus, byte[] previewData) {
    // The three nested messages are built by writing straight into each builder's instance. Each
    // isBuilt check copies the instance first, so a message that builder has already returned is
    // not changed by later writes.
    GeneratedMessageLite.Builder screenshotResponseBuilder = new ScreenshotResponse$Builder();
    GeneratedMessageLite.Builder idBuilder = new Int32Value.Builder();
    if (idBuilder.isBuilt) {
      idBuilder.copyOnWriteInternal();
      idBuilder.isBuilt = false;
    }
    ((Int32Value) idBuilder.instance).value_ = requestId;
    Int32Value id = (Int32Value) idBuilder.build();
    if (screenshotResponseBuilder.isBuilt) {
      screenshotResponseBuilder.copyOnWriteInternal();
      screenshotResponseBuilder.isBuilt = false;
    }
    ScreenshotResponse screenshotResponse =
        (ScreenshotResponse) screenshotResponseBuilder.instance;
    screenshotResponse.requestId_ = id;
    // The client status is shifted down by 2 into the proto's numbering, with no range check. For
    // example, 5 becomes 3, 7 becomes 5, and a status of 1 would give -1.
    screenshotResponse.statusCode_ = clientStatus - 2;
    // When previewData is null, screenshot_ is left at its default, so only the id and status are
    // sent. Otherwise ByteString.copyFrom copies the array, so later changes by the caller do not
    // reach the message.
    if (previewData != null) {
      ByteString screenshot = ByteString.copyFrom(previewData);
      if (screenshotResponseBuilder.isBuilt) {
        screenshotResponseBuilder.copyOnWriteInternal();
        screenshotResponseBuilder.isBuilt = false;
      }
      ((ScreenshotResponse) screenshotResponseBuilder.instance).screenshot_ = screenshot;
    }

    GeneratedMessageLite.Builder messageBuilder = new EditingSessionMessage$Builder();
    GeneratedMessageLite.Builder responseBuilder = new Response$Builder();
    // The screenshot response is built before it is stored in the Response, which is in turn built
    // before it is stored in the outer message.
    ScreenshotResponse builtScreenshotResponse =
        (ScreenshotResponse) screenshotResponseBuilder.build();
    if (responseBuilder.isBuilt) {
      responseBuilder.copyOnWriteInternal();
      responseBuilder.isBuilt = false;
    }
    Response response = (Response) responseBuilder.instance;
    response.response_ = builtScreenshotResponse;
    // 3 is the screenshot response case.
    response.responseCase_ = 3;
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWriteInternal();
      messageBuilder.isBuilt = false;
    }
    EditingSessionMessage editingSessionMessage = (EditingSessionMessage) messageBuilder.instance;
    editingSessionMessage.message_ = (Response) responseBuilder.build();
    // 2 is the response case.
    editingSessionMessage.messageCase_ = 2;

    // writeMessage from the base controller sends the finished message over the channel's IO
    // provider.
    writeMessage((EditingSessionMessage) messageBuilder.build());
  }
}
