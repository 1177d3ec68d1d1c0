/*
 * Keeps one WebSocket to the server, reached through getInstance. Three kinds of thread meet here.
 * Callers of the send methods only build the JSON and post it. The private handler thread writes
 * frames and runs the heartbeat, resend and reconnect timers. OkHttp's listener callbacks parse
 * each frame, post EventBus events and store chat and notice data in Realm, each store in its own
 * transaction. The webSocket, webSocketCall and socketState fields are what these threads share.
 * The state starts as CLOSE and send drops bodies while closed, so init must run before anything
 * is sent, and enterRoom must run before the calls that use the stored room id.
 */
package com.galvaro.jufun.data.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.data.api.request.EnterGameHundredRequest;
import com.galvaro.jufun.data.api.request.EnterGameLuckFruitRequest;
import com.galvaro.jufun.data.api.request.FightCloseRequest;
import com.galvaro.jufun.data.api.request.FightCreateRoomRequest;
import com.galvaro.jufun.data.api.request.FightDoubleInfoRequest;
import com.galvaro.jufun.data.api.request.FightReadyRequest;
import com.galvaro.jufun.data.api.request.FightSurrenderRequest;
import com.galvaro.jufun.data.api.request.LiveHundredGameStartRequest;
import com.galvaro.jufun.data.api.request.UploadUserBetInfoRequest;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.data.api.response.FightAccountResponse;
import com.galvaro.jufun.data.api.response.FightBeInvitedUserResponse;
import com.galvaro.jufun.data.api.response.FightCardDealInfo;
import com.galvaro.jufun.data.api.response.FightCloseResponse;
import com.galvaro.jufun.data.api.response.FightCreateRoomResponse;
import com.galvaro.jufun.data.api.response.FightDoubleInfoResponse;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.data.api.response.FightReadyResponse;
import com.galvaro.jufun.data.api.response.FightSearchUserResponse;
import com.galvaro.jufun.data.api.response.FightSendInviteReturnResponse;
import com.galvaro.jufun.data.api.response.FightSettingIDResponse;
import com.galvaro.jufun.data.api.response.FightSurrenderResponse;
import com.galvaro.jufun.data.api.response.GameNewHundredResponse;
import com.galvaro.jufun.data.api.response.Gids;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.HundredBullBetInfoResponse;
import com.galvaro.jufun.data.api.response.HundredUpBankerResponse;
import com.galvaro.jufun.data.api.response.LaststUnReadMessage;
import com.galvaro.jufun.data.api.response.LiveOwnerBackResponse;
import com.galvaro.jufun.data.api.response.LiveVipEnterRoom;
import com.galvaro.jufun.data.api.response.LuckyFruitBigPrize;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.AroundBroadcastResponse;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.socket.MessageType;
import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.pareser.SocketResponseParserFactory;
import com.galvaro.jufun.data.api.socket.request.AbandonMicRequest;
import com.galvaro.jufun.data.api.socket.request.AddAssistRequest;
import com.galvaro.jufun.data.api.socket.request.AddPermassistRequest;
import com.galvaro.jufun.data.api.socket.request.AddRaiseRequest;
import com.galvaro.jufun.data.api.socket.request.AddSeatRequest;
import com.galvaro.jufun.data.api.socket.request.AssistMaterialRequest;
import com.galvaro.jufun.data.api.socket.request.AtpubMsgRequest;
import com.galvaro.jufun.data.api.socket.request.BankerRequest;
import com.galvaro.jufun.data.api.socket.request.BeginDealRequest;
import com.galvaro.jufun.data.api.socket.request.BetResultRequest;
import com.galvaro.jufun.data.api.socket.request.BlackJackUserDoubleRequest;
import com.galvaro.jufun.data.api.socket.request.BlackJackUserSuspendRequest;
import com.galvaro.jufun.data.api.socket.request.BuyClueRequest;
import com.galvaro.jufun.data.api.socket.request.CancelUnReadStateRequest;
import com.galvaro.jufun.data.api.socket.request.ChatStatusRequest;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.ChatUnReadRequest;
import com.galvaro.jufun.data.api.socket.request.CloseLiveRequest;
import com.galvaro.jufun.data.api.socket.request.DanmakuRequest;
import com.galvaro.jufun.data.api.socket.request.DiceBetHisRequest;
import com.galvaro.jufun.data.api.socket.request.DiceBettingRequest;
import com.galvaro.jufun.data.api.socket.request.DiceUnBettingRequest;
import com.galvaro.jufun.data.api.socket.request.DisableViewerPubMessageRequest;
import com.galvaro.jufun.data.api.socket.request.DrawGuessExcerptRequest;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.request.EnableViewerPubMessageRequest;
import com.galvaro.jufun.data.api.socket.request.EnterGameRequest;
import com.galvaro.jufun.data.api.socket.request.EnterRoomRequest;
import com.galvaro.jufun.data.api.socket.request.FightInvitedHandlerRequest;
import com.galvaro.jufun.data.api.socket.request.FightInvitedUserRequest;
import com.galvaro.jufun.data.api.socket.request.FightSearchUserRequest;
import com.galvaro.jufun.data.api.socket.request.FightSettingRequest;
import com.galvaro.jufun.data.api.socket.request.FinishDrawGuessSubjectRequest;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdBeginDealRequest;
import com.galvaro.jufun.data.api.socket.request.GameCallRequest;
import com.galvaro.jufun.data.api.socket.request.GetDrawGuessSubjectRequest;
import com.galvaro.jufun.data.api.socket.request.GetFriendsRequest;
import com.galvaro.jufun.data.api.socket.request.GroupChatReadRequest;
import com.galvaro.jufun.data.api.socket.request.HoldMicRequest;
import com.galvaro.jufun.data.api.socket.request.HundredBullBankerDownRequest;
import com.galvaro.jufun.data.api.socket.request.HundredBullBankerUpRequest;
import com.galvaro.jufun.data.api.socket.request.HundredBullStartDealPokerRequest;
import com.galvaro.jufun.data.api.socket.request.KickSeatUserRequest;
import com.galvaro.jufun.data.api.socket.request.KickUserFromRoomRequest;
import com.galvaro.jufun.data.api.socket.request.LeaveSeatRequest;
import com.galvaro.jufun.data.api.socket.request.LikeRequest;
import com.galvaro.jufun.data.api.socket.request.ListPermassistRequest;
import com.galvaro.jufun.data.api.socket.request.LiveChatRequest;
import com.galvaro.jufun.data.api.socket.request.LiveCommentLevelSettingRequest;
import com.galvaro.jufun.data.api.socket.request.LiveViewerListRequest;
import com.galvaro.jufun.data.api.socket.request.MessageRequest;
import com.galvaro.jufun.data.api.socket.request.NewLikeRequest;
import com.galvaro.jufun.data.api.socket.request.PacketListRequest;
import com.galvaro.jufun.data.api.socket.request.PalpitateByteRequest;
import com.galvaro.jufun.data.api.socket.request.PalpitateRequest;
import com.galvaro.jufun.data.api.socket.request.PlayerChangePushUriSussRequest;
import com.galvaro.jufun.data.api.socket.request.PlayerPhoneCallingStateRequest;
import com.galvaro.jufun.data.api.socket.request.PostDrawGuessSubjectImageRequest;
import com.galvaro.jufun.data.api.socket.request.PresentGiftRequest;
import com.galvaro.jufun.data.api.socket.request.PublicAnswerRequest;
import com.galvaro.jufun.data.api.socket.request.PushAtPubMessageRequest;
import com.galvaro.jufun.data.api.socket.request.QueryLiveAccountRequest;
import com.galvaro.jufun.data.api.socket.request.QuitRoomRequest;
import com.galvaro.jufun.data.api.socket.request.RemoveAssistRequest;
import com.galvaro.jufun.data.api.socket.request.RemovePermassistRequest;
import com.galvaro.jufun.data.api.socket.request.RepeatPresentEndReqest;
import com.galvaro.jufun.data.api.socket.request.ResetTimeRequest;
import com.galvaro.jufun.data.api.socket.request.SeatRequest;
import com.galvaro.jufun.data.api.socket.request.SendRedPacketRequest;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.data.api.socket.request.SnatchRequest;
import com.galvaro.jufun.data.api.socket.request.SoundSwitchRequest;
import com.galvaro.jufun.data.api.socket.request.StopGameRequest;
import com.galvaro.jufun.data.api.socket.request.StopLiveRequest;
import com.galvaro.jufun.data.api.socket.response.AddAssistResponse;
import com.galvaro.jufun.data.api.socket.response.AddPermassistResponse;
import com.galvaro.jufun.data.api.socket.response.AddSeatResponse;
import com.galvaro.jufun.data.api.socket.response.AssistMaterialResponse;
import com.galvaro.jufun.data.api.socket.response.AutoFoldResponse;
import com.galvaro.jufun.data.api.socket.response.BankerChangeResponse;
import com.galvaro.jufun.data.api.socket.response.BankerResponse;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackAutoCardResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackUserDoubleResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackUserSuspendResponse;
import com.galvaro.jufun.data.api.socket.response.BuyClueResponse;
import com.galvaro.jufun.data.api.socket.response.ChangeLiveCommentLevelRestrictionSussResponse;
import com.galvaro.jufun.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;
import com.galvaro.jufun.data.api.socket.response.ChatStatusResponse;
import com.galvaro.jufun.data.api.socket.response.CloseLiveResponse;
import com.galvaro.jufun.data.api.socket.response.DanmakuResponse;
import com.galvaro.jufun.data.api.socket.response.DealPokerReturnResponse;
import com.galvaro.jufun.data.api.socket.response.DiceBetHisResponse;
import com.galvaro.jufun.data.api.socket.response.DrawGuessPostImageResponse;
import com.galvaro.jufun.data.api.socket.response.DrawGuessResetTimeResponse;
import com.galvaro.jufun.data.api.socket.response.EnterGameResponse;
import com.galvaro.jufun.data.api.socket.response.EnterRoomErrorResponse;
import com.galvaro.jufun.data.api.socket.response.ExcerptResponse;
import com.galvaro.jufun.data.api.socket.response.FlappyGoldResponse;
import com.galvaro.jufun.data.api.socket.response.GameAutoPubCardResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultCoinDescResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameTurnResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.GetDrawGuessSelectSubjectResponse;
import com.galvaro.jufun.data.api.socket.response.GetFriendsResponse;
import com.galvaro.jufun.data.api.socket.response.GroupChatSentResponse;
import com.galvaro.jufun.data.api.socket.response.HoldMicResponse;
import com.galvaro.jufun.data.api.socket.response.KickSeatUserResponse;
import com.galvaro.jufun.data.api.socket.response.KickSeatUserSussResponse;
import com.galvaro.jufun.data.api.socket.response.KickUserFromRoomResponse;
import com.galvaro.jufun.data.api.socket.response.LikeResponse;
import com.galvaro.jufun.data.api.socket.response.ListPermassistResponse;
import com.galvaro.jufun.data.api.socket.response.LiveAccountResponse;
import com.galvaro.jufun.data.api.socket.response.LiveAlertResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChangePullUrlResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChangePushUrlResponse;
import com.galvaro.jufun.data.api.socket.response.LiveChatResponse;
import com.galvaro.jufun.data.api.socket.response.LiveStoryAttitudeResponse;
import com.galvaro.jufun.data.api.socket.response.LiveUsersResponse;
import com.galvaro.jufun.data.api.socket.response.MessageResponse;
import com.galvaro.jufun.data.api.socket.response.NewLikeResponse;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.data.api.socket.response.OtherUpGradeResponse;
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.data.api.socket.response.PublicAnswerResponse;
import com.galvaro.jufun.data.api.socket.response.RankRiseNoticeResponse;
import com.galvaro.jufun.data.api.socket.response.RedExpiredResponse;
import com.galvaro.jufun.data.api.socket.response.RemoveAssistResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.ServerAlertResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.data.api.socket.response.SocketParserResponse;
import com.galvaro.jufun.data.api.socket.response.StopGameResponse;
import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;
import com.galvaro.jufun.data.api.socket.response.SwitchAssistResponse;
import com.galvaro.jufun.data.api.socket.response.SystemMessageResponse;
import com.galvaro.jufun.data.api.socket.response.TopWinnerEnTerrResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;
import com.galvaro.jufun.data.api.socket.response.UnReadMessageData;
import com.galvaro.jufun.data.api.socket.response.UnReadMessageResponse;
import com.galvaro.jufun.data.api.socket.response.UserEnterRoomResponse;
import com.galvaro.jufun.data.api.socket.response.UserFollowAnchorResponse;
import com.galvaro.jufun.data.api.socket.response.UserFreezeResponse;
import com.galvaro.jufun.data.api.socket.response.UserLevelUpgradeResponse;
import com.galvaro.jufun.data.api.socket.response.UserSealedResponse;
import com.galvaro.jufun.data.api.socket.response.VersionUpgradeResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.AddAssistEvent;
import com.galvaro.jufun.event.AddPermassistEvent;
import com.galvaro.jufun.event.AddSeatEvent;
import com.galvaro.jufun.event.AssistMaterialEvent;
import com.galvaro.jufun.event.BankerResponseEvent;
import com.galvaro.jufun.event.BeginDealResponseEvent;
import com.galvaro.jufun.event.BeginRaiseEvent;
import com.galvaro.jufun.event.BetResponseEvent;
import com.galvaro.jufun.event.BettingResponseEvent;
import com.galvaro.jufun.event.BlackJackAutoCardEvent;
import com.galvaro.jufun.event.BlackJackUserDoubleEvent;
import com.galvaro.jufun.event.BlackJackUserSuspendEvent;
import com.galvaro.jufun.event.BroadcastEvent;
import com.galvaro.jufun.event.BuyClueEvent;
import com.galvaro.jufun.event.ChangeLiveCommentLevelRestrictionSussEvent;
import com.galvaro.jufun.event.ChangeLiveOwnerPubMessageStateEvent;
import com.galvaro.jufun.event.ChangeLiveViewerPubMessageStateEvent;
import com.galvaro.jufun.event.ChatSendGiftFailEvent;
import com.galvaro.jufun.event.ChatStatusEvent;
import com.galvaro.jufun.event.CloseLiveEvent;
import com.galvaro.jufun.event.DanmakuEvent;
import com.galvaro.jufun.event.DiceBetHisResponseEvent;
import com.galvaro.jufun.event.DrawGuessPostImageEvent;
import com.galvaro.jufun.event.DrawGuessResetTimeEvent;
import com.galvaro.jufun.event.EnterGameEvent;
import com.galvaro.jufun.event.EnterGameHundredEvent;
import com.galvaro.jufun.event.EnterGameLuckFruitEvent;
import com.galvaro.jufun.event.EnterRoomErrorEvent;
import com.galvaro.jufun.event.ExcerptEvent;
import com.galvaro.jufun.event.FightAccountEvent;
import com.galvaro.jufun.event.FightBeInvitedUserEvent;
import com.galvaro.jufun.event.FightCardDealEvent;
import com.galvaro.jufun.event.FightCloseEvent;
import com.galvaro.jufun.event.FightCreateRoomEvent;
import com.galvaro.jufun.event.FightDoubleInfoEvent;
import com.galvaro.jufun.event.FightInvitedResultEvent;
import com.galvaro.jufun.event.FightInvitedUserEvent;
import com.galvaro.jufun.event.FightReadyEvent;
import com.galvaro.jufun.event.FightSearchUserInfoEvent;
import com.galvaro.jufun.event.FightSettingIdEvent;
import com.galvaro.jufun.event.FightSurrenderEvent;
import com.galvaro.jufun.event.FlappyGoldEvent;
import com.galvaro.jufun.event.GameAutoPubCardEvent;
import com.galvaro.jufun.event.GameCallEvent;
import com.galvaro.jufun.event.GameResultCoinDescEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.GameTurnEvent;
import com.galvaro.jufun.event.GetDrawGuessSelectSubjectEvent;
import com.galvaro.jufun.event.GetFriendsEvent;
import com.galvaro.jufun.event.HalfPropsEvent;
import com.galvaro.jufun.event.HoldMicEvent;
import com.galvaro.jufun.event.HundredBankerKickoutEvent;
import com.galvaro.jufun.event.HundredBullBankEvent;
import com.galvaro.jufun.event.HundredBullBetInfoEvent;
import com.galvaro.jufun.event.HundredBullDealPokerReturnEvent;
import com.galvaro.jufun.event.HundredBullUnbankEvent;
import com.galvaro.jufun.event.HundredNewGameEvent;
import com.galvaro.jufun.event.HundredUpBankerEvent;
import com.galvaro.jufun.event.KickSeatUserResponseEvent;
import com.galvaro.jufun.event.KickSeatUserSussResponseEvent;
import com.galvaro.jufun.event.KickUserFromRoomEvent;
import com.galvaro.jufun.event.KickUserFromRoomToOwnerEvent;
import com.galvaro.jufun.event.LikeRoomEvent;
import com.galvaro.jufun.event.ListPermassistEvent;
import com.galvaro.jufun.event.LiveChangePullUrlEvent;
import com.galvaro.jufun.event.LiveChangePushUrlEvent;
import com.galvaro.jufun.event.LiveChatEvent;
import com.galvaro.jufun.event.LiveInChatSendGiftResponseEvent;
import com.galvaro.jufun.event.LiveOwnerBackEvent;
import com.galvaro.jufun.event.LiveUsersEvent;
import com.galvaro.jufun.event.LiveVipEnterEvent;
import com.galvaro.jufun.event.LuckyFruitBigPrizeEvent;
import com.galvaro.jufun.event.NewLikeRoomEvent;
import com.galvaro.jufun.event.NoPermissionEvent;
import com.galvaro.jufun.event.OldLikeRoomEvent;
import com.galvaro.jufun.event.OpenBoxEvent;
import com.galvaro.jufun.event.OtherUpGradeEvent;
import com.galvaro.jufun.event.OwnerStopLiveEvent;
import com.galvaro.jufun.event.PacketListEvent;
import com.galvaro.jufun.event.PropsEvent;
import com.galvaro.jufun.event.PublicAnswerEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.RankRiseNoticeEvent;
import com.galvaro.jufun.event.ReceiveLiveStoryEvent;
import com.galvaro.jufun.event.RedExpiredEvent;
import com.galvaro.jufun.event.RemoveAssistEvent;
import com.galvaro.jufun.event.RemovePermassistEvent;
import com.galvaro.jufun.event.RoomInfoEvent;
import com.galvaro.jufun.event.SendRedPacketEvent;
import com.galvaro.jufun.event.ServerForceOfflineEvent;
import com.galvaro.jufun.event.SnatchPacketEvent;
import com.galvaro.jufun.event.SocketConnectionEvent;
import com.galvaro.jufun.event.StopGameEvent;
import com.galvaro.jufun.event.StopLiveEvent;
import com.galvaro.jufun.event.SwitchAssistEvent;
import com.galvaro.jufun.event.SystemMessageEvent;
import com.galvaro.jufun.event.TopWinnerEnTerrEvent;
import com.galvaro.jufun.event.TopenTerrEvent;
import com.galvaro.jufun.event.UnBettingResponseEvent;
import com.galvaro.jufun.event.UserEnterRoomEvent;
import com.galvaro.jufun.event.UserFollowAnchorEvent;
import com.galvaro.jufun.event.UserFreezeEvent;
import com.galvaro.jufun.event.UserLevelUpgradeEvent;
import com.galvaro.jufun.game.texasHoldem.data.request.FoldCardRequest;
import com.galvaro.jufun.game.texasHoldem.data.request.TexasHoldemAllInRequest;
import com.galvaro.jufun.game.texasHoldem.data.request.TexasHoldemCheckRequest;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemCheckResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemAllInResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemFoldResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.game.texasHoldem.event.AutoFoldEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemCheckEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemAllInEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemFoldEvent;
import com.galvaro.jufun.game.texasHoldem.event.TexasHoldemRaiseEvent;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.LiveByteListener;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;
import io.realm.RealmResults;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

/**
 * The app's one long connection: an OkHttp WebSocket that carries the live room, game, chat and
 * session messages as flat JSON frames whose type sits in "t".
 *
 * Lifecycle: init() connects (state CONNECTING, then OPEN). On open the heartbeat starts: a "p"
 * frame at once and then every palpitate interval (message 1000); each tick also schedules a quick
 * test (1001) that resends "p" until the server answers with "p". More than three quick tests
 * without an answer since the last open drop the connection. Any failure or close that the user
 * did not ask for reconnects after RESTART_DELAY (1002). destroyConnection() closes with
 * USER_CLOSE and stops the reconnecting until the next init().
 *
 * Incoming frames are read by jsonReadTypeAdapter into their "t"/"code" envelope plus the whole
 * frame text; parserData handles the session-wide ones (heartbeat, force offline, sealed, alerts,
 * private and group chat) and hands the rest to parserJsonAndEvent, which posts the EventBus event
 * each screen subscribes to.
 */
public class SocketController {

    /**
     * The socket address; the system property replaces it, e.g. to point runs at a local
     * stand-in.
     */
    private static final String SOCKET_URL = System.getProperty("jufun.socket.url", "ws://socket.app.example/");

    /**
     * Handler message codes. removeMessages works by these codes, so each timed job can be
     * cancelled on its own: a server "p" cancels only 1001, and clearSocket removes 1000 and 1001
     * but leaves 1002 and 1003 queued.
     */
    private static final int MESSAGE_PALPITATE = 1000;
    private static final int MESSAGE_QUICK_TEST_PALPITATE = 1001;
    private static final int MESSAGE_RESTART = 1002;
    private static final int MESSAGE_RESEND = 1003;
    private static final int MESSAGE_TOAST = 1004;

    /**
     * Delays in milliseconds. If a tick at T goes unanswered, quick tests at T+5, T+10 and T+15 s
     * resend "p". The test due at T+20 s finds the count at 4 and drops the link, before the next
     * default tick at T+30 s. A reconnect then follows 3 s later.
     */
    private static final long PALPITATE_INTERVAL = 30 * 1000;
    private static final long QUICK_TEST_PALPITATE_INTERVAL = 5 * 1000;
    private static final long RESTART_DELAY = 3 * 1000;

    /**
     * The WebSocket protocol's normal closure code, used for both closes this class starts. Only
     * the reason text differs: USER_CLOSE or "palpitate timeout".
     */
    private static final int NORMAL_CLOSE_CODE = 1000;
    private static final String USER_CLOSE = "USER_CLOSE";

    /**
     * Created by the first getInstance call. The constructor starts a handler thread, so there is
     * one such thread for this one instance.
     */
    private static SocketController instance;

    /**
     * Shared by the send methods (request to JSON) and the frame reading (envelope and response
     * classes). It has default settings, so null fields are left out of the frames it writes.
     */
    private final Gson gson = new Gson();
    private final OkHttpClient okHttpClient;
    /**
     * Copy-on-write, so setSocketState can notify from any thread while screens add or remove
     * listeners, and each notification walks a snapshot of the list.
     */
    private final List<OnSocketStateChangeListener> onSocketStateChangeListeners = new CopyOnWriteArrayList<>();

    /**
     * Bound to the "SocketController" handler thread. sendRequest and every timed job (heartbeat,
     * quick test, reconnect, resend, toast) run their work through it.
     */
    final Handler handler;
    /**
     * The open socket, or null while connecting or closed. It is set from the listener's onOpen
     * and read on the handler thread. Readers copy it to a local first, so a clear between the
     * check and the use can't turn into a null call.
     */
    WebSocket webSocket;
    /**
     * The call of the current attempt. Each listener callback compares it with the call it belongs
     * to, so a call that clearSocket already forgot can't clear or restart the connection that
     * replaced it.
     */
    private WebSocketCall webSocketCall;
    int quickPalpitateCount;
    /**
     * Goes CLOSE at start, CONNECTING, OPEN, then CLOSE on loss and USER_CLOSE after
     * destroyConnection. send reads it to choose between writing, delayed resend and dropping, and
     * init reads it to avoid a second connection.
     */
    private volatile SocketState socketState = SocketState.CLOSE;
    /**
     * False only between destroyConnection and the next init. While it is false, restart schedules
     * nothing and createConnection returns at once.
     */
    private volatile boolean needReConnection = true;

    /**
     * The live room the user is in (set by enterRoom, cleared by quitRoom); room requests that
     * take no room id use it, and the heartbeat reports whether it is set.
     */
    private String roomId;
    /**
     * Reset together with roomId by quitRoom for the current room. The heartbeat sends it as 1 or
     * 0.
     */
    private boolean isRoomOwner;
    /**
     * The heartbeat delay in milliseconds now in use: 30 s, or the room's own interval for an
     * owner. palpitate() reads it when it schedules, so a change applies from the next scheduling,
     * and a tick already pending keeps its old delay.
     */
    private long palpitateInterval = PALPITATE_INTERVAL;

    /**
     * Set while a live room is shown; the heartbeat then carries its network value.
     */
    public LiveByteListener liveByteListener;

    /**
     * Reads one whole frame: the "t"/"code" envelope as a SocketBaseResponse, and the frame text
     * itself, which the response classes are read from later.
     */
    final TypeAdapter<SocketParserResponse> jsonReadTypeAdapter = new TypeAdapter<SocketParserResponse>() {
        // Writes the kept frame text back as raw JSON, so a frame round-trips without being
        // rebuilt from the envelope.
        @Override
        public void write(JsonWriter out, SocketParserResponse value) throws IOException {
            out.jsonValue(value.getMessageJson());
        }

        @Override
        public SocketParserResponse read(JsonReader in) throws IOException {
            // The stream is parsed once into a tree. The envelope is read from the tree, and
            // toString() gives the compact frame text that the response classes are read from
            // later, so the socket body is consumed only here.
            JsonElement jsonElement = new JsonParser().parse(in);
            SocketBaseResponse socketBaseResponse = gson.fromJson(jsonElement, SocketBaseResponse.class);
            return new SocketParserResponse(socketBaseResponse, jsonElement.toString());
        }
    };

    /**
     * Synchronized, so two threads calling it first at the same moment still get the same
     * instance.
     */
    public static synchronized SocketController getInstance() {
        if (instance == null) {
            instance = new SocketController();
        }
        return instance;
    }

    private SocketController() {
        // Frames can be minutes apart, so reads never time out; the heartbeat finds dead links.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(0, java.util.concurrent.TimeUnit.MILLISECONDS)
                .build();
        // Started before the Handler is made, since getLooper() only returns once the thread's
        // Looper exists.
        HandlerThread handlerThread = new HandlerThread("SocketController");
        handlerThread.start();
        // The heartbeat, resend and reconnect work runs on its own thread, off the main thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String message;
                RequestBody requestBody;
                switch (msg.what) {
                    // The tick sends "p", schedules the next tick, then arms a quick test 5 s out.
                    // A server "p" removes that test in parserData.
                    case MESSAGE_PALPITATE:
                        try {
                            // An IOException here is only printed, so neither palpitate nor
                            // quickTestPalpitate is scheduled for this round.
                            sendPalpitateMessage();
                            palpitate();
                            quickTestPalpitate();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    case MESSAGE_QUICK_TEST_PALPITATE:
                        try {
                            quickPalpitateCount++;
                            // The count only drops back to 0 in onOpen, so the fourth 1001 message
                            // without a reopen destroys the connection.
                            if (quickPalpitateCount > 3) {
                                // useDestroyConnection clears the socket, which also removes the
                                // pending tick, and schedules the reconnect, so nothing is
                                // rescheduled here.
                                useDestroyConnection();
                                return;
                            }
                            // Each resend arms another quick test, so the checks repeat every 5 s
                            // until a "p" arrives or the limit is passed.
                            sendPalpitateMessage();
                            quickTestPalpitate();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    case MESSAGE_RESTART:
                        // createConnection removes any other pending 1002 and returns without
                        // connecting if destroyConnection ran in the meantime.
                        createConnection();
                        return;
                    case MESSAGE_RESEND:
                        // msg.obj is a body that send() could not write while CONNECTING. After
                        // the delay send() checks the state again: OPEN writes the body,
                        // CONNECTING queues it once more, and a closed state drops it.
                        requestBody = (RequestBody) msg.obj;
                        // The body is resent 1000 ms later, not immediately.
                        handler.postDelayed(() -> send(requestBody), 1000);
                        return;
                    case MESSAGE_TOAST:
                        // msg.obj must be a String, or the cast throws.
                        message = (String) msg.obj;
                        Toast.showShortToast(message);
                        return;
                    default:
                        return;
                }
            }
        };
    }

    // ---------------------------------------------------------------- connection

    public void init() {
        // Set before the state check. With the state OPEN or CONNECTING, init only turns
        // reconnection back on. Otherwise the connection is started on the handler thread.
        needReConnection = true;
        if (socketState != SocketState.OPEN && socketState != SocketState.CONNECTING) {
            handler.post(this::createConnection);
        }
    }

    void createConnection() {
        // Dropped first, so a reconnect queued by an earlier failure can't start a second attempt
        // after this one.
        removeRestartMessage();
        if (!needReConnection) {
            return;
        }
        // Set before the call starts, so send() queues bodies for resend rather than dropping them
        // during the handshake.
        setSocketState(SocketState.CONNECTING);
        Request.Builder builder = new Request.Builder().url(httpUrlOf(SOCKET_URL));
        // The client is known by the same token header the HTTP API gets.
        if (!TextUtils.isEmpty(Config.getUserToken())) {
            builder.addHeader("token", Config.getUserToken());
        }
        // Stored in the field before enqueue, so each callback of this attempt can tell whether it
        // is still the current one.
        final WebSocketCall webSocketCall = WebSocketCall.create(okHttpClient, builder.build());
        this.webSocketCall = webSocketCall;
        webSocketCall.enqueue(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                LogUtils.e("socket onOpen");
                ChatMessageSendService.checkChatMessageState();
                // Reset on each open so that misses from an earlier connection don't count toward
                // the more-than-3 limit in message 1001.
                quickPalpitateCount = 0;
                removeRestartMessage();
                // Stored before the state becomes OPEN and before the first palpitate message is
                // sent.
                SocketController.this.webSocket = webSocket;
                setSocketState(SocketState.OPEN);
                try {
                    // A send failure is only printed; the open still goes on to schedule
                    // palpitate and fetch data.
                    sendPalpitateMessage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only the regular tick is armed here. The first quick test comes with the first
                // tick, one interval later, so a silent server is noticed no sooner than that.
                palpitate();
                // Runs on every open, reconnects included, so group chats and groups missed while
                // offline are fetched again.
                getAllLaststUnReadMessage();
                getGroupList();
                // Posted last, after the state is OPEN, so a subscriber that sends at once has its
                // frame written rather than queued.
                EventBus.getDefault().post(new SocketConnectionEvent());
            }

            @Override
            public void onFailure(IOException e, Response response) {
                LogUtils.e("socket onFailure");
                if (SocketController.this.webSocketCall != webSocketCall) {
                    // A connection already replaced (closed, then a new one made): nothing to undo.
                    return;
                }
                // Either argument may be null, so each is checked before use.
                if (response != null) {
                    LogUtils.e("socket onFailure response：" + response.message());
                }
                if (e != null) {
                    e.printStackTrace();
                    LogUtils.e("socket onFailure IOException：" + e.getCause());
                }
                // clearSocket removes the heartbeat messages. restart then moves the state to
                // CLOSE and schedules the reconnect 3 s out, or does nothing after
                // destroyConnection.
                clearSocket();
                restart();
            }

            @Override
            public void onMessage(ResponseBody message) {
                SocketParserResponse socketParserResponse = null;
                String messageJson = null;

                try {
                    // Parse errors are only printed; the body is still closed in finally.
                    socketParserResponse = jsonReadTypeAdapter.read(new JsonReader(message.charStream()));
                    messageJson = socketParserResponse.getMessageJson();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    message.close();
                }
                try {
                    if (!TextUtils.isEmpty(messageJson)) {
                        LogUtils.e("messageJson:" + messageJson);
                    }
                    // Runs even when parsing failed, passing null for both the response and the
                    // JSON. Its exceptions are swallowed, so a bad frame never reaches the
                    // listener.
                    parserData(socketParserResponse, messageJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPong(Buffer payload) {
            }

            @Override
            public void onClose(int code, String reason) {
                LogUtils.e("socket onClose:" + code + "  reason:" + reason);
                // destroyConnection and useDestroyConnection clear the field before they close, so
                // their own closes end here and the state they set stays.
                if (SocketController.this.webSocketCall != webSocketCall) {
                    return;
                }
                // Cancels the call before the socket is cleared.
                if (webSocketCall != null) {
                    webSocketCall.cancel();
                }
                clearSocket();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (KratosApplication.getAppContext() != null) {
                    }
                });
                // CLOSE plus restart reconnects; USER_CLOSE leaves the socket down.
                if (isNeedReConnection()) {
                    setSocketState(SocketState.CLOSE);
                    restart();
                } else {
                    setSocketState(SocketState.USER_CLOSE);
                }
            }
        });
    }

    /**
     * OkHttp's Request takes http(s) URLs only; the upgrade itself is done by WebSocketCall.
     */
    private static String httpUrlOf(String socketUrl) {
        if (socketUrl.regionMatches(true, 0, "ws:", 0, 3)) {
            return "http:" + socketUrl.substring(3);
        } else if (socketUrl.regionMatches(true, 0, "wss:", 0, 4)) {
            return "https:" + socketUrl.substring(4);
        }
        return socketUrl;
    }

    boolean isNeedReConnection() {
        return needReConnection;
    }

    /**
     * Forgets the current socket and stops the heartbeat; the state is left to the caller.
     */
    void clearSocket() {
        // Only the references and the two heartbeat messages go. A pending reconnect (1002) or
        // resend (1003) stays queued, and the socket itself is not closed here.
        webSocket = null;
        webSocketCall = null;
        handler.removeMessages(MESSAGE_PALPITATE);
        handler.removeMessages(MESSAGE_QUICK_TEST_PALPITATE);
    }

    /**
     * Schedules a reconnect unless the user closed the socket.
     */
    void restart() {
        // The queued reconnect is removed first, so repeated failures keep a single reconnect
        // pending, 3 s after the latest failure.
        if (isNeedReConnection()) {
            setSocketState(SocketState.CLOSE);
            removeRestartMessage();
            handler.sendEmptyMessageDelayed(MESSAGE_RESTART, RESTART_DELAY);
        }
    }

    /**
     * Called before each attempt and when a connection opens, so a reconnect queued earlier can't
     * start a second socket.
     */
    void removeRestartMessage() {
        handler.removeMessages(MESSAGE_RESTART);
    }

    /**
     * Drops a connection whose heartbeat went unanswered; the reconnect follows as after any
     * failure.
     */
    void useDestroyConnection() {
        // The socket and call are copied, then cleared before closing. The close and failure
        // callbacks that follow then see a different call in the field and return, so the
        // reconnect comes only from restart() below.
        WebSocket currentWebSocket = webSocket;
        WebSocketCall currentWebSocketCall = webSocketCall;
        clearSocket();
        if (currentWebSocketCall != null) {
            // The call is cancelled, then the socket closed. An exception from close is printed
            // and the reconnect still follows.
            currentWebSocketCall.cancel();
        }
        if (currentWebSocket != null) {
            try {
                currentWebSocket.close(NORMAL_CLOSE_CODE, "palpitate timeout");
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
        restart();
    }

    /**
     * The user's own close (logout, DataClient.closeSocket): no reconnect until init() runs again.
     */
    public void destroyConnection() {
        // Cleared first, so any restart() reached while closing, from a callback or a quick test,
        // schedules nothing.
        needReConnection = false;
        removeRestartMessage();
        WebSocket currentWebSocket = webSocket;
        WebSocketCall currentWebSocketCall = webSocketCall;
        clearSocket();
        // An open socket gets a normal close with USER_CLOSE as its reason. A handshake still
        // running is cancelled instead.
        if (currentWebSocket != null) {
            try {
                currentWebSocket.close(NORMAL_CLOSE_CODE, USER_CLOSE);
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        } else if (currentWebSocketCall != null) {
            currentWebSocketCall.cancel();
        }
        // Set here rather than in onClose, because the identity check there returns for this
        // cleared call.
        setSocketState(SocketState.USER_CLOSE);
    }

    /**
     * socketState is volatile, so any thread reads the latest value.
     */
    public SocketState getSocketState() {
        return socketState;
    }

    void setSocketState(SocketState socketState) {
        // Only a real change notifies, so restart() after onClose has already set CLOSE sends no
        // second CLOSE. Listeners run on the caller's thread, which is the handler thread or a
        // listener callback's thread.
        if (this.socketState != socketState) {
            this.socketState = socketState;
            Stream.of(onSocketStateChangeListeners).forEach(listener -> notifySocketStateChange(socketState, listener));
        }
    }

    static void notifySocketStateChange(SocketState socketState, OnSocketStateChangeListener listener) {
        listener.onSocketStateChange(socketState);
    }

    public void addOnSocketStateChangeListener(OnSocketStateChangeListener onSocketStateChangeListener) {
        // A null listener, or one already present, is ignored, so registering twice still gives
        // one callback per change.
        if (onSocketStateChangeListener != null && !onSocketStateChangeListeners.contains(onSocketStateChangeListener)) {
            onSocketStateChangeListeners.add(onSocketStateChangeListener);
        }
    }

    public void removeOnSocketStateChangeListener(OnSocketStateChangeListener onSocketStateChangeListener) {
        // Removing a listener that isn't registered does nothing.
        onSocketStateChangeListeners.remove(onSocketStateChangeListener);
    }

    // ---------------------------------------------------------------- heartbeat

    /**
     * Sends "p" on the current socket. ir is 1 while in a live room; with a live byte listener
     * set the frame also carries its "net" value.
     */
    void sendPalpitateMessage() throws IOException {
        WebSocket currentWebSocket = webSocket;
        // Nothing is sent before onOpen has stored the socket, or after clearSocket, and the
        // caller is not told.
        if (currentWebSocket == null) {
            return;
        }
        // With a room entered as its owner, both flags are 1. After quitRoom for that room, both
        // are 0.
        int inRoom = TextUtils.isEmpty(roomId) ? 0 : 1;
        int isOwner = isRoomOwner ? 1 : 0;
        Object palpitateRequest;
        LiveByteListener currentLiveByteListener = liveByteListener;
        // The listener is copied once, so a screen clearing the field midway can't make getByte()
        // run on null.
        if (currentLiveByteListener != null) {
            palpitateRequest = new PalpitateByteRequest(inRoom, currentLiveByteListener.getByte(), isOwner);
        } else {
            palpitateRequest = new PalpitateRequest(inRoom, isOwner);
        }
        write(currentWebSocket, RequestBody.create(WebSocket.TEXT, gson.toJson(palpitateRequest)));
    }

    /**
     * Schedules the next heartbeat tick.
     */
    void palpitate() {
        // Removing first keeps at most one tick pending, whether palpitate runs from onOpen or
        // from a tick.
        handler.removeMessages(MESSAGE_PALPITATE);
        handler.sendEmptyMessageDelayed(MESSAGE_PALPITATE, palpitateInterval);
    }

    /**
     * Schedules the check that the last "p" was answered; the server's "p" removes it.
     */
    void quickTestPalpitate() {
        // Removing first makes a tick restart the 5 s wait rather than add a second check.
        handler.removeMessages(MESSAGE_QUICK_TEST_PALPITATE);
        handler.sendEmptyMessageDelayed(MESSAGE_QUICK_TEST_PALPITATE, QUICK_TEST_PALPITATE_INTERVAL);
    }

    // ---------------------------------------------------------------- sending

    /**
     * One frame at a time: okhttp-ws allows a single active message writer.
     */
    private synchronized void write(WebSocket webSocket, RequestBody requestBody) throws IOException {
        // Called from the handler thread and from the onOpen callback. The lock on this instance
        // puts the two in sequence.
        webSocket.sendMessage(requestBody);
    }

    /**
     * Writes on the socket thread. While a connection is being made the body is tried again a
     * second later; when the socket is closed it is dropped.
     */
    void send(RequestBody requestBody) {
        WebSocket currentWebSocket = webSocket;
        // In the moment after onOpen stores the socket but before it sets OPEN, the state is still
        // CONNECTING, so a body sent then is queued for resend and not lost.
        if (currentWebSocket != null && socketState == SocketState.OPEN) {
            try {
                write(currentWebSocket, requestBody);
            } catch (IOException | IllegalStateException e) {
                // A write failure is printed and the body dropped, not queued again.
                e.printStackTrace();
            }
        } else if (socketState == SocketState.CONNECTING) {
            handler.obtainMessage(MESSAGE_RESEND, requestBody).sendToTarget();
        }
    }

    /**
     * Each request class carries its own keys (@SerializedName), so Gson writes the frame.
     */
    private void sendRequest(Object request) {
        // The JSON is made on the caller's thread, so later changes to the request object don't
        // reach the frame. Only the write waits for the handler thread.
        String json = gson.toJson(request);
        LogUtils.e("socket send:" + json);
        RequestBody requestBody = RequestBody.create(WebSocket.TEXT, json);
        handler.post(() -> send(requestBody));
    }

    public void sendMessage(MessageRequest message) {
        sendRequest(message);
    }

    /**
     * The room is stored before sending, so the next heartbeat already reports it. An owner with
     * ownerPalpitateSInterval 10 gets 10000 ms, while a viewer, or an owner with 0 or less, keeps
     * 30000 ms. isFirstEnter false passes null, which Gson leaves out of the frame.
     */
    public void enterRoom(String liveTag, boolean isFirstEnter, boolean isRoomOwner, String password, String key, int ownerPalpitateSInterval) {
        this.roomId = liveTag;
        this.isRoomOwner = isRoomOwner;
        // The room owner beats at the room's own interval (in seconds) when it has one.
        palpitateInterval = isRoomOwner && ownerPalpitateSInterval > 0 ? ownerPalpitateSInterval * 1000L : PALPITATE_INTERVAL;
        sendRequest(new EnterRoomRequest(liveTag, isFirstEnter ? 1 : null, password, key));
    }

    /**
     * The request goes out for any tag. The stored room is forgotten only when the tag is the
     * current one, so quitting another room leaves the heartbeat reporting this one.
     */
    public void quitRoom(String liveTag) {
        sendRequest(new QuitRoomRequest(liveTag));
        if (TextUtils.equals(roomId, liveTag)) {
            roomId = null;
            isRoomOwner = false;
            palpitateInterval = PALPITATE_INTERVAL;
        }
    }

    public void stopLive() {
        // Uses the room stored by enterRoom, which is null after quitRoom of that room.
        sendRequest(new StopLiveRequest(roomId));
    }

    public void closeLive(String liveTag) {
        sendRequest(new CloseLiveRequest(liveTag));
    }

    public void sendLiveMessage(String msg) {
        // Also sent to the stored room. sendDanmaku below takes its room id from the caller
        // instead.
        sendRequest(new LiveChatRequest(msg, roomId));
    }

    public void sendPushAtPubMessage(int commentId, int rid) {
        sendRequest(new PushAtPubMessageRequest(commentId, rid));
    }

    public void sendAtFriendsMessage(String content, int tag, Integer[] uidArray) {
        sendRequest(new AtpubMsgRequest(content, tag, uidArray));
    }

    public void sendGetFriendsMessage(int offset, int limit, String matchName) {
        sendRequest(new GetFriendsRequest(offset, limit, matchName));
    }

    public void sendDanmaku(String dammakuMsg, String roomId) {
        sendRequest(new DanmakuRequest(dammakuMsg, roomId));
    }

    public void like(int likeCount, boolean isSpecial) {
        // Sent to the stored room. A special like sends 1, and otherwise null, which is left out
        // of the frame.
        sendRequest(new LikeRequest(roomId, likeCount, isSpecial ? 1 : null));
    }

    public void pushLikeNum(int likeCount) {
        // Like counts go to the stored room as well. The server's NEW_LIKE answer becomes a
        // NewLikeRoomEvent.
        sendRequest(new NewLikeRequest(roomId, likeCount));
    }

    public void presentGift(int userToId, int giftId, String roomId, int num, Integer posIndex, Integer sn) {
        // posIndex and sn are boxed, so callers may pass null for them.
        sendRequest(new PresentGiftRequest(roomId, userToId, giftId, num, posIndex, sn));
    }

    public void repeatPresentEnd(int giftId, String roomId, int num) {
        sendRequest(new RepeatPresentEndReqest(roomId, giftId, num));
    }

    public void seat(MessageType type) {
        // The seat request's type text comes from the MessageType passed in, for the stored room.
        sendRequest(new SeatRequest(type.getContent(), roomId));
    }

    public void addSeat(String livetag) {
        sendRequest(new AddSeatRequest(livetag));
    }

    public void leaveSeat(String livetag) {
        sendRequest(new LeaveSeatRequest(livetag));
    }

    public void holdMic(String livetag) {
        sendRequest(new HoldMicRequest(livetag));
    }

    public void abandonMic(String livetag) {
        sendRequest(new AbandonMicRequest(livetag));
    }

    public void kickSeatViewer(int kickedUid, String liveTag) {
        // The kick and moderation requests below name their room explicitly and don't touch the
        // stored roomId.
        sendRequest(new KickSeatUserRequest(kickedUid, liveTag));
    }

    public void kickUserFromRoom(int kickedUid, String liveTag) {
        sendRequest(new KickUserFromRoomRequest(kickedUid, liveTag));
    }

    public void enableViewerPubMessage(int userId, String liveTag) {
        sendRequest(new EnableViewerPubMessageRequest(userId, liveTag));
    }

    public void disableViewerPubMessage(int userId, String liveTag) {
        sendRequest(new DisableViewerPubMessageRequest(userId, liveTag));
    }

    public void setLiveCommentMinLevel(int commentMinLevel, String livetag) {
        sendRequest(new LiveCommentLevelSettingRequest(commentMinLevel, livetag));
    }

    public void switchRasound(boolean isOpenAtmosphere, String livetag, int uid) {
        // true is sent as 1 and false as 0.
        sendRequest(new SoundSwitchRequest(isOpenAtmosphere ? 1 : 0, livetag, uid));
    }

    public void sendAssistMaterial(String roomId, String soundLink, double seconds) {
        sendRequest(new AssistMaterialRequest(roomId, soundLink, seconds));
    }

    public void getViewerList(String roomId, int page, int length) {
        sendRequest(new LiveViewerListRequest(roomId, page, length));
    }

    public void addAssist(String roomId, int assistId) {
        sendRequest(new AddAssistRequest(roomId, assistId));
    }

    public void removeAssist(String roomId, int assistId) {
        sendRequest(new RemoveAssistRequest(roomId, assistId));
    }

    public void addMusclemen(int assistId) {
        sendRequest(new AddPermassistRequest(assistId));
    }

    public void removeMusclemen(int assistId) {
        sendRequest(new RemovePermassistRequest(assistId));
    }

    public void listPermassist() {
        sendRequest(new ListPermassistRequest());
    }

    public void playerChangePushUrlSuss(String livetag, long liveStreamUpdateTime) {
        sendRequest(new PlayerChangePushUriSussRequest(livetag, liveStreamUpdateTime));
    }

    public void playerPhoneOffHookState(String roomId) {
        sendRequest(new PlayerPhoneCallingStateRequest(roomId));
    }

    public void sendRedPacket(String roomId, int type, String price, String num, String remark) {
        // The frame type comes from MessageType.SEND_REDENV, the same type parserJsonAndEvent
        // matches for the server's answer. Snatch and list below use SNATCH_REDENV and LIST_REDENV
        // in the same way.
        sendRequest(new SendRedPacketRequest(MessageType.SEND_REDENV.getContent(), roomId, type, price, num, remark));
    }

    public void snatchPacket(String roomId, String id) {
        sendRequest(new SnatchRequest(MessageType.SNATCH_REDENV.getContent(), roomId, id));
    }

    public void getPacketList(String roomId, String id, int page, int num) {
        sendRequest(new PacketListRequest(MessageType.LIST_REDENV.getContent(), roomId, id, page, num));
    }

    // games

    public void enterGame(EnterGameRequest enterGameRequest) {
        // The caller builds the whole request. Its answer arrives as an ENTER_GAME frame and is
        // posted as EnterGameEvent.
        sendRequest(enterGameRequest);
    }

    public void enterGameHundred(EnterGameHundredRequest enterGameHundredRequest) {
        sendRequest(enterGameHundredRequest);
    }

    public void enterGameLuckFruit(EnterGameLuckFruitRequest enterGameLuckFruitRequest) {
        sendRequest(enterGameLuckFruitRequest);
    }

    public void liveHundredGameStart(LiveHundredGameStartRequest liveHundredGameStartRequest) {
        sendRequest(liveHundredGameStartRequest);
    }

    public void uploadHundredUserBetInfo(UploadUserBetInfoRequest uploadUserBetInfoRequest) {
        sendRequest(uploadUserBetInfoRequest);
    }

    public void sendBannerUpMessage(int roomId) {
        // The hundred bull banker requests take the room as an int, unlike most room requests,
        // which take a String.
        sendRequest(new HundredBullBankerUpRequest(roomId));
    }

    public void sendBankerDownMessage(int roomId) {
        sendRequest(new HundredBullBankerDownRequest(roomId));
    }

    public void sendStartDealPokerMessage(int roomId, int bout) {
        sendRequest(new HundredBullStartDealPokerRequest(roomId, bout));
    }

    public void stopGame(String roomId) {
        sendRequest(new StopGameRequest(roomId));
    }

    public void beginDeal(String roomId, boolean participate) {
        // The answer comes back as BEGIN_DEAL, whose raw frame each game reads for itself.
        sendRequest(new BeginDealRequest(roomId, participate));
    }

    public void beginDealFlappyBird(String roomId, boolean participate) {
        // The last two request values are fixed to null and 0 here.
        sendRequest(new FlappyBirdBeginDealRequest(roomId, participate, null, 0));
    }

    /**
     * Every game's bet request (dice, russian, black jack, baccarat, raise, flappy bird) is sent
     * as it is.
     */
    public void bet(Object betRequest) {
        sendRequest(betRequest);
    }

    public void betting(String roomId) {
        sendRequest(new DiceBettingRequest(roomId));
    }

    public void unbetting(String roomId) {
        sendRequest(new DiceUnBettingRequest(roomId));
    }

    public void getBetResult(String roomId) {
        sendRequest(new BetResultRequest(roomId));
    }

    public void getDiceBetHis(String roomId) {
        sendRequest(new DiceBetHisRequest(roomId));
    }

    public void queryGameAccount(String roomId) {
        sendRequest(new QueryLiveAccountRequest(roomId));
    }

    public void bankerBull(String roomId, int mul) {
        sendRequest(new BankerRequest(roomId, mul));
    }

    public void addRaise(String roomId, int mul) {
        sendRequest(new AddRaiseRequest(roomId, mul));
    }

    public void blackJackUserCall(String roomId) {
        // Black jack's call is a GameCallRequest with 0 coins. texasHoldemUserCall sends the same
        // request class with the user's coins.
        sendRequest(new GameCallRequest(roomId, 0));
    }

    public void blackJackUserDouble(String roomId) {
        sendRequest(new BlackJackUserDoubleRequest(roomId));
    }

    public void blackJackUserSuspend(String roomId) {
        sendRequest(new BlackJackUserSuspendRequest(roomId));
    }

    public void texasHoldemUserCall(String roomId, int userCoins) {
        sendRequest(new GameCallRequest(roomId, userCoins));
    }

    public void texasHoldemAllIn(String roomId, int userCoins) {
        sendRequest(new TexasHoldemAllInRequest(roomId, userCoins));
    }

    public void texasHoldemCheck(String roomId) {
        sendRequest(new TexasHoldemCheckRequest(roomId));
    }

    public void foldCard(String roomId) {
        sendRequest(new FoldCardRequest(roomId));
    }

    public void getDrawGuessSubject(String rid) {
        sendRequest(new GetDrawGuessSubjectRequest(rid));
    }

    public void finishDrawGuessSubject(String rid) {
        sendRequest(new FinishDrawGuessSubjectRequest(rid));
    }

    public void postDrawGuessImage(String rid, String image) {
        sendRequest(new PostDrawGuessSubjectImageRequest(rid, image));
    }

    public void resetDrawGuessTime(String rid) {
        sendRequest(new ResetTimeRequest(rid));
    }

    public void publicDrawGuessAnswer(String rid) {
        sendRequest(new PublicAnswerRequest(rid));
    }

    public void drawGuessBuyClue(String rid) {
        sendRequest(new BuyClueRequest(rid));
    }

    public void postDrawGuessPoint(String rid, List<DrawGuessPoint> points) {
        // All points go in one request, in list order.
        sendRequest(new DrawGuessExcerptRequest(rid, points));
    }

    // versus game

    public void createFightingRoom(FightCreateRoomRequest fightCreateRoomRequest) {
        sendRequest(fightCreateRoomRequest);
    }

    public void sendFightSettingInfo(String rid, int role, long guide) {
        sendRequest(new FightSettingRequest(rid, role, guide));
    }

    public void sendFightSearchUserInfo(String rid, String userId) {
        sendRequest(new FightSearchUserRequest(rid, userId));
    }

    public void sendFightInvitedUserInfo(String rid, long invitedUserId) {
        sendRequest(new FightInvitedUserRequest(rid, invitedUserId));
    }

    public void sendFightInvitedHandlerInfo(int userId, String rid, String inviteToken, int inviteUserId, int result) {
        sendRequest(new FightInvitedHandlerRequest(userId, rid, inviteToken, inviteUserId, result));
    }

    public void fightReady(FightReadyRequest fightReadyRequest) {
        sendRequest(fightReadyRequest);
    }

    public void uploadFightDoubleInfo(FightDoubleInfoRequest fightDoubleInfoRequest) {
        sendRequest(fightDoubleInfoRequest);
    }

    public void fightSurrender(FightSurrenderRequest fightSurrenderRequest) {
        sendRequest(fightSurrenderRequest);
    }

    public void exitFightRoom(FightCloseRequest fightCloseRequest) {
        sendRequest(fightCloseRequest);
    }

    // private and group chat

    public void sendInputStatus(boolean isInput, int uid, int fromId) {
        // The frame is typed MessageType.CHAT_STATUS, and isInput is sent as 1 or 0. The other
        // side's status arrives with the same type and is posted as ChatStatusEvent.
        sendRequest(new ChatStatusRequest(MessageType.CHAT_STATUS.getContent(), isInput ? 1 : 0, uid, fromId));
    }

    public void getUnReadChat(int uid) {
        sendRequest(new ChatUnReadRequest(uid));
    }

    public void cancelUnReadState(int uid) {
        sendRequest(new CancelUnReadStateRequest(uid));
    }

    public void groupChatRead(int gid, int chatId) {
        sendRequest(new GroupChatReadRequest(gid, chatId));
    }

    // ---------------------------------------------------------------- session data on open

    /**
     * Fetches the latest unread group chats; each group's messages and session are stored.
     */
    void getAllLaststUnReadMessage() {
        // Results go to handleLastUnReadMessages. Failures go to handleLastUnReadFailure, which
        // ignores them.
        DataClient.getLaststUnreadGroupChat(map -> handleLastUnReadMessages(map), SocketController::handleLastUnReadFailure);
    }

    void handleLastUnReadMessages(Map<String, LaststUnReadMessage> map) {
        if (map != null && !map.isEmpty()) {
            // Stored on a pool thread that opens its own Realm instance. A null or empty result
            // writes nothing.
            ThreadPool.execute(() -> createSessionWithLastMessage(map));
        }
    }

    static void handleLastUnReadFailure(DataClient.Code code, String message, Map<String, LaststUnReadMessage> map) {
    }

    void createSessionWithLastMessage(Map<String, LaststUnReadMessage> map) {
        Realm realm = Realm.getDefaultInstance();
        // One transaction covers all groups. Sessions are updated as each entry is read, and the
        // new messages are copied at the end. The commit in finally keeps whatever was done if an
        // entry throws.
        realm.beginTransaction();
        try {
            List<RealmMessage> realmMessages = new ArrayList<>();
            Stream.of(map).forEach(entry -> processUnReadMessageEntry(realm, realmMessages, entry));
            realm.copyToRealmOrUpdate(realmMessages);
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * One group's unread chats (the key is its gid): the messages go to the list, and the group's
     * session shows the last of them with the server's unread count.
     */
    void processUnReadMessageEntry(Realm realm, List<RealmMessage> realmMessages, Map.Entry<String, LaststUnReadMessage> entry) {
        LaststUnReadMessage laststUnReadMessage = entry.getValue();
        // Groups without messages are skipped, so their stored session keeps its count.
        if (laststUnReadMessage == null || laststUnReadMessage.getUnReadMessageList() == null
                || laststUnReadMessage.getUnReadMessageList().isEmpty()) {
            return;
        }
        List<UnReadMessage> unReadMessages = laststUnReadMessage.getUnReadMessageList();
        Stream.of(unReadMessages).forEach(unReadMessage -> addUnReadMessageToRealm(realm, realmMessages, unReadMessage));
        // The list's last element is taken as the newest. Its sender, text, time and chat id fill
        // the session, with the entry's getNum() as the unread count and readed false.
        UnReadMessage lastMessage = unReadMessages.get(unReadMessages.size() - 1);
        updateGroupSession(realm, lastMessage.getGid(), lastMessage.getGroupName(), lastMessage.getGroupAvatar(),
                lastMessage.getUseAvatar(), lastMessage.getGroupMemberCount(), lastMessage.getFromUserNickName(),
                lastMessage.getChatType(), lastMessage.getContent(), lastMessage.getCreateTime(), lastMessage.getChatId(),
                lastMessage.getFromUserId(), laststUnReadMessage.getNum(), false);
    }

    /**
     * Adds a message to the list unless a message with the same id is already stored.
     */
    void addUnReadMessageToRealm(Realm realm, List<RealmMessage> realmMessages, UnReadMessage unReadMessage) {
        com.galvaro.jufun.data.api.response.Message message = unReadMessage.getMessage();
        // The lookup is by message id in the Realm only. Messages already in the pending list are
        // not compared.
        if (realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst() == null) {
            realmMessages.add(message.getRealmData());
        }
    }

    /**
     * Refreshes the stored group list, then marks the groups the user has left as invalid.
     */
    void getGroupList() {
        // Two requests are made: the ids of the groups the user belongs to, and the full group
        // list. Each result is stored on a pool thread.
        DataClient.getGIds(new DataResultCallback<Gids>() {
            @Override
            public void success(Gids result) {
                // Null or empty ids skip the marking, so no group is flagged invalid.
                if (result != null && !TextUtils.isEmpty(result.getGids())) {
                    ThreadPool.execute(() -> markInvalidGroups(result));
                }
            }

            @Override
            public void failure(DataClient.Code code, String errorMsg, Gids response) {
            }
        });
        DataClient.getGroupList(new DataResultCallback<Groups>() {
            @Override
            public void success(Groups result) {
                if (result != null && result.getGroups() != null) {
                    ThreadPool.execute(() -> saveGroupListToRealm(result.getGroups()));
                }
            }

            @Override
            public void failure(DataClient.Code code, String errorMsg, Groups response) {
            }
        });
    }

    // Marks every stored group whose id is missing from the comma separated id list as invalid.
    static void markInvalidGroups(Gids gids) {
        // For example, "3,7" gives the set {3, 7}, and every stored group outside it is marked
        // invalid. A bad entry throws before any transaction opens.
        String[] gidList = gids.getGids().split(",");
        Set<Integer> gidSet = new HashSet<>();
        Stream.of(gidList).forEach(gid -> gidSet.add(Integer.parseInt(gid)));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmResults<RealmGroup> realmGroups = realm.where(RealmGroup.class).findAll();
            for (RealmGroup realmGroup : realmGroups) {
                if (!gidSet.contains(realmGroup.getId())) {
                    // This only sets the flag. A stored group whose id is in the set keeps
                    // whatever flag it had.
                    realmGroup.setInvalid(true);
                }
            }
        } finally {
            // The commit runs in finally, so marks made before an exception are still saved, and
            // the instance is always closed.
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    void saveGroupListToRealm(List<Group> groups) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            // Each group is copied or updated through its Realm form. An exception stops the loop,
            // and the commit in finally keeps the groups copied before it.
            Stream.of(groups).forEach(group -> addGroupToRealm(realm, group));
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    static void addGroupToRealm(Realm realm, Group group) {
        realm.copyToRealmOrUpdate(group.getRealmData());
    }

    // ---------------------------------------------------------------- incoming frames

    /**
     * Session-wide frames are handled here; the live room and game frames go on to
     * parserJsonAndEvent.
     */
    void parserData(SocketParserResponse socketParserResponse, String messageJson) {
        SocketBaseResponse socketBaseResponse = socketParserResponse.getSocketBaseResponse();
        ResponseCode responseCode = socketBaseResponse.getCode();
        // The code checks come before the type switch. A forced offline ends here, while the
        // sealed and error codes still let the frame's type be handled below.
        if (responseCode == ResponseCode.SERVER_FORCE_OFFLINE) {
            // Logged in on another device: the screens offer to log in again.
            EventBus.getDefault().post(new ServerForceOfflineEvent(socketBaseResponse));
            return;
        }
        if (responseCode == ResponseCode.USER_SEALED) {
            User user = KratosApplication.getUserData();
            // The sealed code marks the current user. A frame of type USER_SEALED below carries
            // its own user id.
            if (user != null) {
                addSealedUser(user.getUserId());
            }
        }
        if (responseCode == ResponseCode.SERVER_MO_FAIL || responseCode == ResponseCode.SYSTEM_ERROR) {
            // 服务器异常返回为 {"c":-1,"message":"保存游戏数据失败"}: its message is shown.
            JsonObject jsonObject = new JsonParser().parse(messageJson).getAsJsonObject();
            if (jsonObject.has("message") && jsonObject.get("message").isJsonPrimitive()) {
                // The text goes to message 1004, so the toast call runs on the handler thread.
                handler.obtainMessage(MESSAGE_TOAST, jsonObject.get("message").getAsString()).sendToTarget();
            }
        }

        switch (socketBaseResponse.getType()) {
            case PING:
                // The server answered the heartbeat: no quick test is needed.
                handler.removeMessages(MESSAGE_QUICK_TEST_PALPITATE);
                // An OK heartbeat lifts a local ban: while the user is marked sealed, the mark is
                // removed and the sealed dialog dismissed.
                if (responseCode == ResponseCode.OK && KratosApplication.checkUserSealedState()) {
                    removeCurrentSealedUser();
                }
                break;
            case SERVER_ALERT:
                ServerAlertResponse serverAlertResponse = gson.fromJson(messageJson, ServerAlertResponse.class);
                // Parsed on this thread, shown on the main thread by the resumed activity.
                new Handler(Looper.getMainLooper()).post(() -> showServerAlertTask(serverAlertResponse));
                break;
            case USER_SEALED:
                UserSealedResponse userSealedResponse = gson.fromJson(messageJson, UserSealedResponse.class);
                // The id may belong to any user. addSealedUser stores it, and the dialog appears
                // only when it is the current user's.
                addSealedUser(userSealedResponse.getUserId());
                break;
            case USER_FREEZE:
                EventBus.getDefault().post(new UserFreezeEvent(gson.fromJson(messageJson, UserFreezeResponse.class)));
                break;
            case ANDROID_UPGRADE:
                VersionUpgradeResponse versionUpgradeResponse = gson.fromJson(messageJson, VersionUpgradeResponse.class);
                if (KratosApplication.getAppContext() != null
                        && versionUpgradeResponse.getVersionCode() > SystemUtils.getVersionCode(KratosApplication.getAppContext())) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (KratosApplication.getCurrentResumeActivity() != null) {
                            KratosApplication.getCurrentResumeActivity().checkClientVersion();
                        }
                    });
                }
                break;
            case CHAT:
            case GROUP_CHAT:
                // Private and group messages share one response class. saveChatMessage tells them
                // apart by gid > 0.
                saveChatMessage(gson.fromJson(messageJson, MessageResponse.class));
                break;
            case GROUP_CHAT_SENT:
                GroupChatSentResponse groupChatSentResponse = gson.fromJson(messageJson, GroupChatSentResponse.class);
                // Any code other than OK marks the local copy FAIL.
                updateSendState(groupChatSentResponse.getLocalId(), groupChatSentResponse.getCode() == ResponseCode.OK
                        ? SendState.SUCCEED : SendState.FAIL);
                break;
            case CHAT_UNREAD:
            case FIRST_CHAT_UNREAD:
                saveUnReadMessages(gson.fromJson(messageJson, UnReadMessageResponse.class));
                break;
            case CHAT_STATUS:
                EventBus.getDefault().post(new ChatStatusEvent(gson.fromJson(messageJson, ChatStatusResponse.class).status));
                break;
            case GROUP_INVITE_NOTIFY:
                // An invite refreshes the whole group list and the invalid marks.
                getGroupList();
                break;
            case LIVE_STORY:
                EventBus.getDefault().post(new ReceiveLiveStoryEvent());
                break;
            case LIVE_ALERT:
                saveLiveAlert(gson.fromJson(messageJson, LiveAlertResponse.class));
                break;
            case LIVE_STORY_ATTITUDE:
                saveLiveStoryAttitude(gson.fromJson(messageJson, LiveStoryAttitudeResponse.class));
                break;
            default:
                // Everything else, unknown types included, goes on with isParserHisLive false.
                parserJsonAndEvent(gson, messageJson, socketBaseResponse, false);
                break;
        }
    }

    /**
     * Turns one live room or game frame into the event its screens subscribe to. Also used for the
     * comments and effects of a recorded live (isParserHisLive), where likes go straight to the
     * like counter.
     */
    public static void parserJsonAndEvent(final Gson gson, final String json, SocketBaseResponse socketBaseResponse, boolean isParserHisLive) {
        // Static and given its Gson by the caller, so recorded-live playback can feed frames
        // through it without an open socket.
        EventBus eventBus = EventBus.getDefault();
        MessageType type = socketBaseResponse.getType();
        switch (type) {
            case LIKE:
            case USER_ENTER_ROOM:
            case PUB_MESSAGE:
            case EXCERPT: {
                // These four types go through SocketResponseParserFactory with the parsed
                // JsonObject. The result is cast to the class each type needs, so for each type
                // the factory must return that class or the cast throws.
                JsonObject jsonMessage = new JsonParser().parse(json).getAsJsonObject();
                SocketBaseResponse response = SocketResponseParserFactory.getInstance().parser(socketBaseResponse.getType().getContent(),
                        socketBaseResponse, jsonMessage, gson);
                if (type == MessageType.LIKE) {
                    // Playback frames post LikeRoomEvent, and live frames post OldLikeRoomEvent.
                    if (isParserHisLive) {
                        eventBus.post(new LikeRoomEvent((LikeResponse) response));
                    } else {
                        eventBus.post(new OldLikeRoomEvent((LikeResponse) response));
                    }
                } else if (type == MessageType.USER_ENTER_ROOM) {
                    eventBus.post(new UserEnterRoomEvent((UserEnterRoomResponse) response));
                } else if (type == MessageType.PUB_MESSAGE) {
                    eventBus.post(new LiveChatEvent((LiveChatResponse) response));
                } else {
                    eventBus.post(new ExcerptEvent((ExcerptResponse) response));
                }
                break;
            }
            case NEW_LIKE:
                eventBus.post(new NewLikeRoomEvent(gson.fromJson(json, NewLikeResponse.class)));
                break;
            case ENTER_ROOM:
                // Only an OK code carries the room. Any other code is read as an error response.
                if (socketBaseResponse.getCode() == ResponseCode.OK) {
                    eventBus.post(new RoomInfoEvent(gson.fromJson(json, RoomInfoResponse.class)));
                } else {
                    eventBus.post(new EnterRoomErrorEvent(gson.fromJson(json, EnterRoomErrorResponse.class)));
                }
                break;
            case STATE:
                // A STATE frame posts the same RoomInfoEvent as a good ENTER_ROOM, so room screens
                // update the same way for both.
                eventBus.post(new RoomInfoEvent(gson.fromJson(json, RoomInfoResponse.class)));
                break;
            case GET_USERS:
                eventBus.post(new LiveUsersEvent(gson.fromJson(json, LiveUsersResponse.class)));
                break;
            case USER_FOLLOW_ANCHOR:
                eventBus.post(new UserFollowAnchorEvent(gson.fromJson(json, UserFollowAnchorResponse.class)));
                break;
            case PROPS:
                eventBus.post(new PropsEvent(gson.fromJson(json, PropsResponse.class)));
                break;
            case HALF_PROPS:
                // Same response class as PROPS; only the event class differs.
                eventBus.post(new HalfPropsEvent(gson.fromJson(json, PropsResponse.class)));
                break;
            case OP_PUB_MESSAGE:
                eventBus.post(new SystemMessageEvent(gson.fromJson(json, SystemMessageResponse.class)));
                break;
            case DANMAKU:
                DanmakuResponse danmakuResponse = gson.fromJson(json, DanmakuResponse.class);
                eventBus.post(new DanmakuEvent(danmakuResponse, danmakuResponse.getCode()));
                break;
            case STOP_LIVE:
                eventBus.post(new StopLiveEvent(gson.fromJson(json, StopLiveResponse.class)));
                break;
            case OWNER_STOP_LIVE:
                eventBus.post(new OwnerStopLiveEvent());
                break;
            case CLOSE_LIVE:
                CloseLiveResponse closeLiveResponse = gson.fromJson(json, CloseLiveResponse.class);
                // Only the room id and the owner's video URL are passed on.
                eventBus.post(new CloseLiveEvent(closeLiveResponse.getRoomId(), closeLiveResponse.getOwnerVideoUrl()));
                break;
            case LIVE_OWNER_BACK:
                eventBus.post(new LiveOwnerBackEvent(gson.fromJson(json, LiveOwnerBackResponse.class)));
                break;
            case LIVE_VIP_ENTER:
                eventBus.post(new LiveVipEnterEvent(gson.fromJson(json, LiveVipEnterRoom.class)));
                break;
            case CHANGE_PUSH_VIDEO:
                eventBus.post(new LiveChangePushUrlEvent(gson.fromJson(json, LiveChangePushUrlResponse.class)));
                break;
            case CHANGE_PULL_VIDEO:
                eventBus.post(new LiveChangePullUrlEvent(gson.fromJson(json, LiveChangePullUrlResponse.class)));
                break;
            case BROADCAST:
            case TRUMPET:
                // The flag is set before posting, so subscribers already see it set.
                BaseActivity.isAroundBroadCastFlag = true;
                eventBus.post(new BroadcastEvent(gson.fromJson(json, AroundBroadcastResponse.class)));
                break;
            case TOPENTERR:
            // Both types share TopenTerrResponse and TopenTerrEvent.
            case TOPHUP:
                eventBus.post(new TopenTerrEvent(gson.fromJson(json, TopenTerrResponse.class)));
                break;
            case TOP_WINNER_ENTERR:
                eventBus.post(new TopWinnerEnTerrEvent(gson.fromJson(json, TopWinnerEnTerrResponse.class)));
                break;
            case OPEN_BOX:
                eventBus.post(new OpenBoxEvent(gson.fromJson(json, OpenBoxResponse.class)));
                break;
            case RANK_RISE_NOTICE:
                eventBus.post(new RankRiseNoticeEvent(gson.fromJson(json, RankRiseNoticeResponse.class)));
                break;
            case USER_LEVEL_UPGRADE:
                eventBus.post(new UserLevelUpgradeEvent(gson.fromJson(json, UserLevelUpgradeResponse.class)));
                break;
            case OTHER_UP_GRADE:
                eventBus.post(new OtherUpGradeEvent(gson.fromJson(json, OtherUpGradeResponse.class)));
                break;
            case GET_FRIENDS:
                eventBus.post(new GetFriendsEvent(gson.fromJson(json, GetFriendsResponse.class)));
                break;

            // seats, mic, assists and room moderation
            case ADD_SEAT:
                eventBus.post(new AddSeatEvent(gson.fromJson(json, AddSeatResponse.class)));
                break;
            case HOLD_MIC:
                eventBus.post(new HoldMicEvent(gson.fromJson(json, HoldMicResponse.class)));
                break;
            case KICK_SEAT:
                eventBus.post(new KickSeatUserResponseEvent(gson.fromJson(json, KickSeatUserResponse.class)));
                break;
            case KICK_PROMPT:
                eventBus.post(new KickSeatUserSussResponseEvent(gson.fromJson(json, KickSeatUserSussResponse.class)));
                break;
            case KICK_OUT:
                eventBus.post(new KickUserFromRoomEvent(gson.fromJson(json, KickUserFromRoomResponse.class)));
                break;
            case KICK_OUT_PROMPT:
                // Same response class as KICK_OUT; the event class is the only difference.
                eventBus.post(new KickUserFromRoomToOwnerEvent(gson.fromJson(json, KickUserFromRoomResponse.class)));
                break;
            case DISABLE_PUB_MESSAGE:
                // true for disable and false for enable, on the same event class.
                eventBus.post(new ChangeLiveViewerPubMessageStateEvent(gson.fromJson(json, ChangeLiveViewerPubMessageStateResponse.class), true));
                break;
            case ENABLE_PUB_MESSAGE:
                eventBus.post(new ChangeLiveViewerPubMessageStateEvent(gson.fromJson(json, ChangeLiveViewerPubMessageStateResponse.class), false));
                break;
            case DISABLE_PUBMSG_PROMPT:
                eventBus.post(new ChangeLiveOwnerPubMessageStateEvent(gson.fromJson(json, ChangeLiveViewerPubMessageStateResponse.class)));
                break;
            case SET_PUBMSG_GRADE:
                eventBus.post(new ChangeLiveCommentLevelRestrictionSussEvent(gson.fromJson(json, ChangeLiveCommentLevelRestrictionSussResponse.class)));
                break;
            case ADD_ASSIST:
                eventBus.post(new AddAssistEvent(gson.fromJson(json, AddAssistResponse.class)));
                break;
            case REMOVE_ASSIST:
                eventBus.post(new RemoveAssistEvent(gson.fromJson(json, RemoveAssistResponse.class)));
                break;
            case ADD_PERMASSIST:
                AddPermassistResponse addPermassistResponse = gson.fromJson(json, AddPermassistResponse.class);
                // The frame's code goes into the event beside the response.
                eventBus.post(new AddPermassistEvent(addPermassistResponse, addPermassistResponse.getCode()));
                break;
            case REMOVE_PERMASSIST:
                // No data is read from this frame.
                eventBus.post(new RemovePermassistEvent());
                break;
            case LIST_PERMASSIST:
                eventBus.post(new ListPermassistEvent(gson.fromJson(json, ListPermassistResponse.class)));
                break;
            case RASOUND_SWITCH:
            // Both sound switch types post the same SwitchAssistEvent.
            case SWITCH_ASSIST_SOUND:
                eventBus.post(new SwitchAssistEvent(gson.fromJson(json, SwitchAssistResponse.class)));
                break;
            case ASSIST_MATERIAL:
                eventBus.post(new AssistMaterialEvent(gson.fromJson(json, AssistMaterialResponse.class)));
                break;

            // red packets
            case SEND_REDENV:
                eventBus.post(new SendRedPacketEvent(gson.fromJson(json, SendPacketResponse.class)));
                break;
            case SNATCH_REDENV:
                eventBus.post(new SnatchPacketEvent(gson.fromJson(json, SnatchResponse.class)));
                break;
            case LIST_REDENV:
                eventBus.post(new PacketListEvent(gson.fromJson(json, PacketListResponse.class)));
                break;
            case RED_ENV_EXPIRED:
                eventBus.post(new RedExpiredEvent(gson.fromJson(json, RedExpiredResponse.class)));
                break;

            // games
            case ENTER_GAME:
                eventBus.post(new EnterGameEvent(gson.fromJson(json, EnterGameResponse.class)));
                break;
            case QUIT_GAME:
                eventBus.post(new StopGameEvent(gson.fromJson(json, StopGameResponse.class)));
                break;
            case BEGIN_DEAL:
                // Each game reads its own deal response from the frame.
                eventBus.post(new BeginDealResponseEvent(json));
                break;
            case BEGIN_RAISE:
                eventBus.post(new BeginRaiseEvent(gson.fromJson(json, BeginRaiseResponse.class)));
                break;
            case BET:
                eventBus.post(new BetResponseEvent(gson.fromJson(json, BetResponse.class)));
                break;
            case BETTING:
                eventBus.post(new BettingResponseEvent(gson.fromJson(json, BettingResponse.class)));
                break;
            case UNBETTING:
                // Same BettingResponse as BETTING, on a different event.
                eventBus.post(new UnBettingResponseEvent(gson.fromJson(json, BettingResponse.class)));
                break;
            case BANKER:
                eventBus.post(new BankerResponseEvent(gson.fromJson(json, BankerResponse.class)));
                break;
            case BET_RESULT:
                eventBus.post(new GameResultEvent(gson.fromJson(json, GameResultResponse.class)));
                break;
            case COIN_DES:
                eventBus.post(new GameResultCoinDescEvent(gson.fromJson(json, GameResultCoinDescResponse.class)));
                break;
            case GET_HIS_BET_RESULT:
                eventBus.post(new DiceBetHisResponseEvent(gson.fromJson(json, DiceBetHisResponse.class)));
                break;
            case QUERY_COUNT:
                eventBus.post(new QueryLiveAccountResponseEvent(gson.fromJson(json, LiveAccountResponse.class)));
                break;
            case GAME_CALL:
                eventBus.post(new GameCallEvent(gson.fromJson(json, GameUserCallResponse.class)));
                break;
            case GAME_TURN:
                eventBus.post(new GameTurnEvent(gson.fromJson(json, GameTurnResponse.class)));
                break;
            case USER_BLACK_JACK_SUSPEND:
                eventBus.post(new BlackJackUserSuspendEvent(gson.fromJson(json, BlackJackUserSuspendResponse.class)));
                break;
            case USER_BLACK_JACK_DOUBLE:
                eventBus.post(new BlackJackUserDoubleEvent(gson.fromJson(json, BlackJackUserDoubleResponse.class)));
                break;
            case USER_BLACK_JACK_AUTOCARD:
                eventBus.post(new BlackJackAutoCardEvent(gson.fromJson(json, BlackJackAutoCardResponse.class)));
                break;
            case RAISE:
                eventBus.post(new TexasHoldemRaiseEvent(gson.fromJson(json, TexasHoldemRaiseResponse.class)));
                break;
            case CHECK:
                eventBus.post(new TexasHoldemCheckEvent(gson.fromJson(json, TexasHoldemCheckResponse.class)));
                break;
            case FOLD:
                eventBus.post(new TexasHoldemFoldEvent(gson.fromJson(json, TexasHoldemFoldResponse.class)));
                break;
            case ALL_IN:
                eventBus.post(new TexasHoldemAllInEvent(gson.fromJson(json, TexasHoldemAllInResponse.class)));
                break;
            case AUTO_FOLD:
                eventBus.post(new AutoFoldEvent(gson.fromJson(json, AutoFoldResponse.class)));
                break;
            case AUTO_PUB_CARD:
                eventBus.post(new GameAutoPubCardEvent(gson.fromJson(json, GameAutoPubCardResponse.class)));
                break;
            case GOLD:
                eventBus.post(new FlappyGoldEvent(gson.fromJson(json, FlappyGoldResponse.class)));
                break;
            case DUUDLE:
                eventBus.post(new GetDrawGuessSelectSubjectEvent(gson.fromJson(json, GetDrawGuessSelectSubjectResponse.class)));
                break;
            case DUUDLE_IMAGE:
                eventBus.post(new DrawGuessPostImageEvent(gson.fromJson(json, DrawGuessPostImageResponse.class)));
                break;
            case RESET_TIME:
                eventBus.post(new DrawGuessResetTimeEvent(gson.fromJson(json, DrawGuessResetTimeResponse.class)));
                break;
            case GET_RESULT:
                eventBus.post(new PublicAnswerEvent(gson.fromJson(json, PublicAnswerResponse.class)));
                break;
            case CLUE:
                eventBus.post(new BuyClueEvent(gson.fromJson(json, BuyClueResponse.class)));
                break;
            case HUNDRED_BULL_ENTER_GAME:
                eventBus.post(new EnterGameHundredEvent(gson.fromJson(json, EnterGameHundredResponse.class)));
                break;
            case HUNDRED_BULL_START_GAME:
                eventBus.post(new HundredNewGameEvent(gson.fromJson(json, GameNewHundredResponse.class)));
                break;
            case UPLOAD_USER_BET_INFO:
                eventBus.post(new HundredBullBetInfoEvent(gson.fromJson(json, HundredBullBetInfoResponse.class)));
                break;
            case HUNDRED_BULL_BANKER_UP:
                // Banker up and banker down both read BankerChangeResponse.
                eventBus.post(new HundredBullBankEvent(gson.fromJson(json, BankerChangeResponse.class)));
                break;
            case HUNDRED_BULL_BANKER_DOWN:
                eventBus.post(new HundredBullUnbankEvent(gson.fromJson(json, BankerChangeResponse.class)));
                break;
            case HUNDRED_UP_BANER:
                eventBus.post(new HundredUpBankerEvent(gson.fromJson(json, HundredUpBankerResponse.class)));
                break;
            case HUNDRED_BULL_DEAL_POKER:
                eventBus.post(new HundredBullDealPokerReturnEvent(gson.fromJson(json, DealPokerReturnResponse.class)));
                break;
            case HUNDRED_BANKER_KICK_OUT:
                // Posted without any data from the frame.
                eventBus.post(new HundredBankerKickoutEvent());
                break;
            case LUCK_FRUIT_ENTER_GAME:
                eventBus.post(new EnterGameLuckFruitEvent(gson.fromJson(json, EnterGameLuckFruitResponse.class)));
                break;
            case LUCKY_FRUIT_BIG_PRICE:
                eventBus.post(new LuckyFruitBigPrizeEvent(gson.fromJson(json, LuckyFruitBigPrize.class)));
                break;

            // versus game
            case CREATEFIGHTROOM:
                eventBus.post(new FightCreateRoomEvent(gson.fromJson(json, FightCreateRoomResponse.class)));
                break;
            case FIGHTSETTING:
                eventBus.post(new FightSettingIdEvent(gson.fromJson(json, FightSettingIDResponse.class)));
                break;
            case FIGHTSEARCHUSER:
                eventBus.post(new FightSearchUserInfoEvent(gson.fromJson(json, FightSearchUserResponse.class)));
                break;
            case FIGHT_INVITER:
                eventBus.post(new FightInvitedUserEvent(gson.fromJson(json, FightSendInviteReturnResponse.class)));
                break;
            case FIGHT_INVITEE:
                // This flag, like the one for FIGHT_INVITE_HANDLER below, is set before posting,
                // as with broadcasts.
                BaseActivity.isInviteDialogFlag = true;
                eventBus.post(new FightBeInvitedUserEvent(gson.fromJson(json, FightBeInvitedUserResponse.class)));
                break;
            case FIGHT_INVITE_HANDLER:
                BaseActivity.isFightInvitedFlag = true;
                eventBus.post(new FightInvitedResultEvent(gson.fromJson(json, FightInvitedResultResponse.class)));
                break;
            case FIGHTREADY:
                eventBus.post(new FightReadyEvent(gson.fromJson(json, FightReadyResponse.class)));
                break;
            case FIGHTCARD:
                eventBus.post(new FightCardDealEvent(gson.fromJson(json, FightCardDealInfo.class)));
                break;
            case FIGHTDOUBLE:
                eventBus.post(new FightDoubleInfoEvent(gson.fromJson(json, FightDoubleInfoResponse.class)));
                break;
            case FIGHTDEFEAT:
                eventBus.post(new FightSurrenderEvent(gson.fromJson(json, FightSurrenderResponse.class)));
                break;
            case FIGHT_ACCOUNT:
                eventBus.post(new FightAccountEvent(gson.fromJson(json, FightAccountResponse.class)));
                break;
            case FIGHT_CLOSE:
                eventBus.post(new FightCloseEvent(gson.fromJson(json, FightCloseResponse.class)));
                break;
            default:
                // Types not listed post no event.
                break;
        }
    }

    // ---------------------------------------------------------------- alerts and bans

    static void showServerAlertTask(ServerAlertResponse serverAlertResponse) {
        // Runs on the main thread. With no resumed activity the alert is not shown.
        if (KratosApplication.getCurrentResumeActivity() != null) {
            KratosApplication.getCurrentResumeActivity().showSystemAlert(serverAlertResponse);
        }
    }

    private static void addSealedUser(int userId) {
        // Stored in Config first, then the app's sealed list is refreshed from it, then the dialog
        // check runs on the main thread.
        Config.addSealedUser(userId);
        KratosApplication.updateUserSealedList();
        new Handler(Looper.getMainLooper()).post(() -> updateSealedUserTask(userId));
    }

    /**
     * The sealed dialog is shown only when the ban is the current user's.
     */
    static void updateSealedUserTask(int userId) {
        User user = KratosApplication.getUserData();
        if (user != null && user.getUserId() == userId && KratosApplication.getCurrentResumeActivity() != null) {
            KratosApplication.getCurrentResumeActivity().showUserSealedDialog();
        }
    }

    private static void removeCurrentSealedUser() {
        User user = KratosApplication.getUserData();
        // Without user data nothing is removed, but the list is still refreshed and any sealed
        // dialog dismissed.
        if (user != null) {
            Config.removeSealedUser(user.getUserId());
        }
        KratosApplication.updateUserSealedList();
        new Handler(Looper.getMainLooper()).post(SocketController::removeCurrentSealedUserTask);
    }

    static void removeCurrentSealedUserTask() {
        if (KratosApplication.getCurrentResumeActivity() != null) {
            KratosApplication.getCurrentResumeActivity().dismissUserSealedDialog();
        }
    }

    // ---------------------------------------------------------------- chat storage

    /**
     * A private ("chat") or group ("groupchat") message. The echo of the user's own message marks
     * the local copy (found by local_id) as sent or failed; a message from someone else is stored
     * and its session gets one more unread.
     */
    private void saveChatMessage(MessageResponse messageResponse) {
        // With no logged-in user nothing is stored or updated.
        User currentUser = KratosApplication.getUserData();
        if (currentUser == null) {
            return;
        }
        if (messageResponse.getCode() != ResponseCode.OK) {
            // A failed frame only updates the local copy found by local_id. NO_PERMISSION sets
            // that state and posts NoPermissionEvent. Any other failure sets FAIL, and a failed
            // gift also posts ChatSendGiftFailEvent and LiveInChatSendGiftResponseEvent with the
            // code and text.
            if (messageResponse.getCode() == ResponseCode.NO_PERMISSION) {
                updateSendState(messageResponse.getLocalId(), SendState.NO_PERMISSION);
                EventBus.getDefault().post(new NoPermissionEvent(messageResponse));
            } else {
                updateSendState(messageResponse.getLocalId(), SendState.FAIL);
                if (messageResponse.getChatType() == ChatType.GIFT.getCode()) {
                    EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                    EventBus.getDefault().post(new LiveInChatSendGiftResponseEvent(messageResponse.getCode(), messageResponse.getMessage()));
                }
            }
            return;
        }
        if (messageResponse.getFromId() == currentUser.getUserId()) {
            // Sent; a gift's copy also gets the experience it brought (its bubble shows it).
            updateSendState(messageResponse.getLocalId(), SendState.SUCCEED, messageResponse.getPropScore());
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            // The id is createTime then fromId as text, so createTime 123 and fromId 45 give
            // "12345". If a message with that id is already stored, this returns, and the finally
            // still commits and closes.
            com.galvaro.jufun.data.api.response.Message message = messageOf(messageResponse);
            if (realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst() != null) {
                return;
            }
            realm.copyToRealmOrUpdate(message.getRealmData());
            // A gid above 0 makes it a group message. The unread count is the stored group
            // session's count plus one, or 1 for a new group session.
            if (messageResponse.getGid() > 0) {
                RealmSessionDetail groupSession = realm.where(RealmSessionDetail.class).equalTo("gid", messageResponse.getGid()).findFirst();
                int unreadCount = groupSession != null ? groupSession.getUnreadCount() + 1 : 1;
                updateGroupSession(realm, messageResponse.getGid(), messageResponse.getGroupName(), messageResponse.getGroupAvatar(),
                        messageResponse.getUseAvatar(), messageResponse.getGroupMemberCount(), messageResponse.getNick(),
                        messageResponse.getChatType(), messageResponse.getMessage(), messageResponse.getCreateTime(),
                        messageResponse.getChatId(), messageResponse.getFromId(), unreadCount, false);
            } else {
                RealmUser realmUser = new RealmUser.Builder().setUserId(messageResponse.getFromId())
                        .setNickName(messageResponse.getNick()).setAvatar(messageResponse.getAvatar()).build();
                // The sender's user record is copied or updated first, so the session links the
                // managed copy.
                realmUser = realm.copyToRealmOrUpdate(realmUser);
                RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class)
                        .equalTo("otherUserId", messageResponse.getFromId()).findFirst();
                if (realmSessionDetail == null) {
                    // A new private session takes its local id, other user and id from this
                    // message, with remind 1.
                    realmSessionDetail = new RealmSessionDetail.Builder()
                            .setLocalId(messageResponse.getLocalId())
                            .setOtherUserId(messageResponse.getFromId())
                            .setId(message.getId())
                            .setRemind(1)
                            .build();
                }
                realmSessionDetail.setUserFromId(messageResponse.getFromId());
                realmSessionDetail.setUserToId(currentUser.getUserId());
                realmSessionDetail.setType(messageResponse.getChatType());
                realmSessionDetail.setCreateTime(messageResponse.getCreateTime());
                realmSessionDetail.setContent(messageResponse.getMessage());
                realmSessionDetail.setUser(realmUser);
                // Each message adds one unread and sets readed false, so a count of 2 becomes 3.
                realmSessionDetail.setUnreadCount(realmSessionDetail.getUnreadCount() + 1);
                realmSessionDetail.setReaded(false);
                realmSessionDetail.setFriendState(messageResponse.getFriendState());
                realmSessionDetail.setFromSystem(messageResponse.getFromSystem());
                realm.copyToRealmOrUpdate(realmSessionDetail);
                RelationType relationType = RelationType.codeNumOf(messageResponse.getFriendState());
                // Only a friend state that maps to a RelationType leads to the relation check,
                // which gets the session's user and the message just stored.
                if (relationType != null) {
                    ChangeRealmUserStateService.checkSessionRelationType(relationType, realm, User.realmValueOf(realmUser),
                            realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst(), messageResponse.getFromId(), false);
                }
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * A room alert: stored as a message (LiveAlertActivity lists them by their fs), and the alert
     * session (ChangeRealmUserStateService.LIVE_ALERT_ID) shows the latest one from its sender
     * with the server's unread count.
     */
    private void saveLiveAlert(LiveAlertResponse liveAlertResponse) {
        // The id is time then fromId as text, so time 100 and fromId 7 give "1007". The session
        // text is the description, and the unread count is the server's.
        saveNoticeMessage(new RealmMessage.Builder()
                .setId("" + liveAlertResponse.getTime() + liveAlertResponse.getFromId())
                .setLocalId(liveAlertResponse.getLocalId())
                .setUserFromId(liveAlertResponse.getFromId())
                .setType(liveAlertResponse.getChatType())
                .setCreateTime(liveAlertResponse.getTime())
                .setContent(liveAlertResponse.getTitle())
                .setFromSystem(liveAlertResponse.getFs())
                .setFromNick(liveAlertResponse.getNickName())
                .setAvatar(liveAlertResponse.getAvatar())
                .setDesc(liveAlertResponse.getDescription())
                .setKeyDesc(liveAlertResponse.getKeyDescription())
                .setImage(liveAlertResponse.getPic())
                .setImageWidth(liveAlertResponse.getImageWidth())
                .setImageHeight(liveAlertResponse.getImageHeight())
                .setSendState(SendState.SUCCEED)
                .build(), ChangeRealmUserStateService.LIVE_ALERT_ID, liveAlertResponse.getDescription(), liveAlertResponse.getUnread());
    }

    /**
     * A reaction to one of the user's live stories: stored as a message (StoryPraiseActivity lists
     * them by their fs), and the attitude session (ChangeRealmUserStateService.LIVE_ATTITUDE_ID)
     * shows the latest one with one more unread.
     */
    private void saveLiveStoryAttitude(LiveStoryAttitudeResponse response) {
        // Passing -1 asks saveNoticeMessage for one more unread instead of a server count. The
        // session text is the reaction's content.
        saveNoticeMessage(new RealmMessage.Builder()
                .setId("" + response.getCreateTime() + response.getFromId())
                .setLocalId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setType(response.getChatType())
                .setCreateTime(response.getCreateTime())
                .setContent(response.getContent())
                .setFromSystem(response.getFromSystem())
                .setFromNick(response.getFromNick())
                .setAvatar(response.getAvatar())
                .setTitle(response.getTitle())
                .setAttitude(response.getAttitude())
                .setStoryId(response.getStoryId())
                .setPic(response.getPic())
                .setContentMessage(response.getContent())
                .setSendState(SendState.SUCCEED)
                .build(), ChangeRealmUserStateService.LIVE_ATTITUDE_ID, response.getContent(), -1);
    }

    /**
     * Stores a notice to the current user and shows it on its session (sessionId) with the given
     * unread count, or one more than before when unreadCount is -1.
     */
    private void saveNoticeMessage(RealmMessage message, int sessionId, String sessionContent, int unreadCount) {
        User currentUser = KratosApplication.getUserData();
        if (currentUser == null) {
            return;
        }
        // The receiver is set before the copy, so the stored notice is addressed to the current
        // user.
        message.setUserToId(currentUser.getUserId());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            realm.copyToRealmOrUpdate(message);
            RealmUser realmUser = realm.copyToRealmOrUpdate(new RealmUser.Builder().setUserId(message.getUserFromId())
                    .setNickName(message.getFromNick()).setAvatar(message.getAvatar()).build());
            RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class)
                    .equalTo("otherUserId", sessionId).findFirst();
            // The first notice creates the session with the fixed session id as both its
            // otherUserId and id, friend state FOLLOWED and remind 1.
            if (realmSessionDetail == null) {
                realmSessionDetail = new RealmSessionDetail.Builder()
                        .setOtherUserId(sessionId)
                        .setId(String.valueOf(sessionId))
                        .setFriendState(RelationType.FOLLOWED.getCode())
                        .setRemind(1)
                        .build();
            }
            realmSessionDetail.setUserFromId(message.getUserFromId());
            realmSessionDetail.setUserToId(currentUser.getUserId());
            realmSessionDetail.setType(message.getType());
            realmSessionDetail.setCreateTime(message.getCreateTime());
            realmSessionDetail.setContent(sessionContent);
            realmSessionDetail.setUser(realmUser);
            realmSessionDetail.setFromSystem(message.getFromSystem());
            // A stored count of 4 with unreadCount -1 gives 5. An unreadCount of 9 gives 9,
            // whatever was stored.
            realmSessionDetail.setUnreadCount(unreadCount == -1 ? realmSessionDetail.getUnreadCount() + 1 : unreadCount);
            realmSessionDetail.setReaded(false);
            realm.copyToRealmOrUpdate(realmSessionDetail);
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * The unread messages the server kept for the user (map key: the other user's id); each list
     * is stored and its session shows the last message and the number of messages.
     */
    private void saveUnReadMessages(UnReadMessageResponse unReadMessageResponse) {
        // A frame without the map stores nothing.
        if (unReadMessageResponse.getUnReadMessageDataMap() == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            List<RealmMessage> realmMessages = new ArrayList<>();
            for (UnReadMessageData unReadMessageData : unReadMessageResponse.getUnReadMessageDataMap().values()) {
                // Senders with no chats are skipped, and their sessions are left as they were.
                if (unReadMessageData == null || unReadMessageData.getChats() == null || unReadMessageData.getChats().isEmpty()) {
                    continue;
                }
                List<UnReadMessage> chats = unReadMessageData.getChats();
                Stream.of(chats).forEach(unReadMessage -> addUnReadMessageToRealm(realm, realmMessages, unReadMessage));
                UnReadMessage lastMessage = chats.get(chats.size() - 1);
                // The session is keyed by the sender of the last chat, whose name and avatar also
                // update that sender's user record.
                RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class)
                        .equalTo("otherUserId", lastMessage.getFromUserId()).findFirst();
                if (realmSessionDetail == null) {
                    realmSessionDetail = new RealmSessionDetail.Builder()
                            .setOtherUserId(lastMessage.getFromUserId())
                            .setId(lastMessage.getId())
                            .setRemind(1)
                            .build();
                }
                RealmUser realmUser = realm.copyToRealmOrUpdate(new RealmUser.Builder().setUserId(lastMessage.getFromUserId())
                        .setNickName(lastMessage.getFromUserNickName()).setAvatar(lastMessage.getAvatarUri()).build());
                realmSessionDetail.setUserFromId(lastMessage.getFromUserId());
                realmSessionDetail.setUserToId(lastMessage.getUserId());
                realmSessionDetail.setType(lastMessage.getChatType());
                realmSessionDetail.setCreateTime(lastMessage.getCreateTime());
                realmSessionDetail.setContent(lastMessage.getContent());
                realmSessionDetail.setUser(realmUser);
                // The count is the number of chats in this frame and replaces the stored one: 3
                // chats give 3 even if 5 were counted before.
                realmSessionDetail.setUnreadCount(chats.size());
                realmSessionDetail.setReaded(false);
                realmSessionDetail.setFriendState(lastMessage.getFriendState());
                realmSessionDetail.setFromSystem(lastMessage.getFromSystem());
                realm.copyToRealmOrUpdate(realmSessionDetail);
            }
            // New messages are copied after all sessions, in the one transaction committed in
            // finally.
            realm.copyToRealmOrUpdate(realmMessages);
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * Must run inside an open transaction. A group session is keyed by gid (its otherUserId is
     * the gid too, as ChatMessageSendService makes it).
     */
    private static void updateGroupSession(Realm realm, int gid, String groupName, String groupAvatar, int useAvatar,
                                           int groupMemberCount, String fromNick, int type, String content, long createTime,
                                           int chatId, int fromUserId, int unreadCount, boolean readed) {
        RealmSessionDetail realmSessionDetail = realm.where(RealmSessionDetail.class).equalTo("gid", gid).findFirst();
        // A new group session gets createTime then fromUserId as its id, fromSystem 2 and remind
        // 1.
        if (realmSessionDetail == null) {
            realmSessionDetail = new RealmSessionDetail.Builder()
                    .setOtherUserId(gid)
                    .setId("" + createTime + fromUserId)
                    .setGid(gid)
                    .setFromSystem(2)
                    .setRemind(1)
                    .build();
        }
        // Name, avatar and member count overwrite only when present (non-empty, or a count above
        // 0), so a message without them keeps the stored values. The other fields are overwritten
        // each time.
        if (!TextUtils.isEmpty(groupName)) {
            realmSessionDetail.setGroupName(groupName);
        }
        if (!TextUtils.isEmpty(groupAvatar)) {
            realmSessionDetail.setGroupAvatar(groupAvatar);
        }
        if (groupMemberCount > 0) {
            realmSessionDetail.setGroupMemberCount(groupMemberCount);
        }
        realmSessionDetail.setUseAvatar(useAvatar);
        realmSessionDetail.setUserFromId(fromUserId);
        realmSessionDetail.setGroupFromNick(fromNick);
        realmSessionDetail.setType(type);
        realmSessionDetail.setContent(content);
        realmSessionDetail.setCreateTime(createTime);
        realmSessionDetail.setGroupChatId(chatId);
        realmSessionDetail.setUnreadCount(unreadCount);
        realmSessionDetail.setReaded(readed);
        realm.copyToRealmOrUpdate(realmSessionDetail);
    }

    private static void updateSendState(String localId, SendState sendState) {
        // propScore 0 is written too, so these states also set the message's score to 0.
        updateSendState(localId, sendState, 0);
    }

    /**
     * Sets the send state (and the experience a gift brought) of the user's own stored message with
     * this local id.
     */
    private static void updateSendState(String localId, SendState sendState, int propScore) {
        // A message without a local id can't be matched, so nothing is looked up.
        if (TextUtils.isEmpty(localId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            // The first message with this local id is updated. If none is found, the transaction
            // commits with no change.
            RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("localId", localId).findFirst();
            if (realmMessage != null) {
                realmMessage.setSendState(sendState.getCode());
                realmMessage.setPropScore(propScore);
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    private static com.galvaro.jufun.data.api.response.Message messageOf(MessageResponse messageResponse) {
        // Builds the stored form of a received message. The send state is SUCCEED, the local path
        // and file key fields are empty strings, the sender's nick goes into fromNick and the
        // frame's title into nick.
        return new com.galvaro.jufun.data.api.response.Message.Builder()
                .setId("" + messageResponse.getCreateTime() + messageResponse.getFromId())
                .setUserFromId(messageResponse.getFromId())
                .setUserToId(messageResponse.getUserId())
                .setType(messageResponse.getChatType())
                .setCreateTime(messageResponse.getCreateTime())
                .setContent(messageResponse.getMessage())
                .setFriendState(messageResponse.getFriendState())
                .setImageWidth(messageResponse.getImageWidth())
                .setImageHeight(messageResponse.getImageHeight())
                .setAudioSecond(messageResponse.getAudioSecond())
                .setLocalId(messageResponse.getLocalId())
                .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                .setStay(messageResponse.getStay())
                .setUserDiamondNum(messageResponse.getUserDiamondNum())
                .setPropScore(messageResponse.getPropScore())
                .setPropBankNote(messageResponse.getPropBankNote())
                .setSendState(SendState.SUCCEED.getCode())
                .setLocalImagePath("")
                .setLocalResizeImagePath("")
                .setLocalThumbImagePath("")
                .setLocalAudioPath("")
                .setPropsName(messageResponse.getPropsName())
                .setNick(messageResponse.getTitle())
                .setLinkUrl(messageResponse.getLinkUrl())
                .setLiveAvatarUrl(messageResponse.getLiveAvatarUrl())
                .setImage(messageResponse.getImage())
                .setLocalFileKey("")
                .setFromSystem(messageResponse.getFromSystem())
                .setFacePackageId(messageResponse.getFacePackageId())
                .setGid(messageResponse.getGid())
                .setUseAvatar(messageResponse.getUseAvatar())
                .setGroupAvatar(messageResponse.getGroupAvatar())
                .setGroupName(messageResponse.getGroupName())
                .setGroupMemberCount(messageResponse.getGroupMemberCount())
                .setChatId(messageResponse.getChatId())
                .setAvatar(messageResponse.getAvatar())
                .setFromNick(messageResponse.getNick())
                .setLevel(messageResponse.getLevel())
                .setPrivateLiveKey(messageResponse.getPrivateLiveKey())
                .setThemeImageUrl(messageResponse.getThemeImageUrl())
                .setThemeName(messageResponse.getThemeName())
                .setThemeId(messageResponse.getThemeId())
                .build();
    }
}
