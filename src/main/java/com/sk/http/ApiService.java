/*
 * Declares the backend calls as a Retrofit interface. HttpManager builds its implementation. Each
 * call returns an RxJava stream that sends the request on subscription and emits the decoded
 * BaseHttpResult envelope. Calls fall into groups for login, user, moments, comments, circles,
 * blocks, invites, messages and storage config, and several pairs share one endpoint with
 * different parameter sets. Every method returns a Flowable except observeNewMessageCount, which
 * returns a Single for the same request. Retrofit drops a @Field or @Query whose boxed or String
 * value is null, but always sends primitive int and long parameters.
 */
package com.sk.http;

import com.sk.bean.CircleBean;
import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMembersBean;
import com.sk.bean.CommentBean;
import com.sk.bean.CommentsBean;
import com.sk.bean.InviteCodeBean;
import com.sk.bean.LoginResultBean;
import com.sk.bean.MessageBean;
import com.sk.bean.NewMessageCountBean;
import com.sk.bean.OssBean;
import com.sk.bean.ThirdInviteBean;
import com.sk.bean.TimelineBean;
import com.sk.bean.TimelinesBean;
import com.sk.bean.UserBean;
import com.sk.bean.UserPrivacyBean;
import com.sk.bean.UserTabBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend's API. Paths are relative to the base URL (HttpManager); reads are GET with query
 * parameters, writes are form-encoded POSTs. A null Integer/String argument is left out of the
 * request and means "unchanged" on the server.
 */
public interface ApiService {

    // login

    @FormUrlEncoded
    @POST("api/login/sms")
    Flowable<BaseHttpResult<Boolean>> sendVerificationCode(@Field("phone") String phone);

    /**
     * Sends the phone and the received code as two form fields. Gson decodes the data part into
     * LoginResultBean.
     */
    @FormUrlEncoded
    @POST("api/login")
    Flowable<BaseHttpResult<LoginResultBean>> loginByCode(@Field("phone") String phone, @Field("code") String code);

    // user

    @POST("api/user/withdraw")
    Flowable<BaseHttpResult<String>> withdraw();

    /**
     * Both fields are primitives, so both are always present in the form.
     */
    @FormUrlEncoded
    @POST("api/user/gender")
    Flowable<BaseHttpResult<UserBean>> updateUserGender(@Field("uid") long uid, @Field("gender") int gender);

    /**
     * The three settings are Integer, so passing null omits that field; a caller can send one
     * setting and nulls for the rest.
     */
    @FormUrlEncoded
    @POST("api/user/settings")
    Flowable<BaseHttpResult<UserBean>> updateUserSettings(@Field("uid") long uid,
                                                          @Field("invite_check") Integer inviteCheck,
                                                          @Field("stranger_limit") Integer strangerLimit,
                                                          @Field("invite_permission") Integer invitePermission);

    /**
     * A null circleId drops the circle_id query parameter, leaving only uid.
     */
    @GET("api/user/info")
    Flowable<BaseHttpResult<UserBean>> getUserInfo(@Query("uid") long uid, @Query("circle_id") String circleId);

    /**
     * nick and avatar are dropped when null, but gender is a primitive int and is always sent. A
     * caller changing only the nick therefore still has to pass a gender value.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    Flowable<BaseHttpResult<UserBean>> updateUserProfile(@Field("uid") long uid, @Field("nick") String nick,
                                                         @Field("gender") int gender, @Field("avatar") String avatar);

    @GET
    Flowable<BaseHttpResult<TimelinesBean>> getMomentsFromUrl(@Url String url, @QueryMap Map<String, String> params,
                                                              @Query("page") long page, @Query("limit") int limit);

    /**
     * uid and target both go as query parameters; a null target is omitted.
     */
    @GET("api/user/privacy")
    Flowable<BaseHttpResult<UserPrivacyBean>> getUserPrivacy(@Query("uid") long uid, @Query("target") String target);

    /**
     * data is a bare list rather than a wrapper bean. A null circleId omits the circle_id query
     * parameter.
     */
    @GET("api/user/tabs")
    Flowable<BaseHttpResult<List<UserTabBean>>> getUserTabs(@Query("uid") long uid, @Query("circle_id") String circleId);

    /**
     * Sends only uid and avatar, unlike updateUserProfile, which also carries nick and gender.
     */
    @FormUrlEncoded
    @POST("api/user/avatar")
    Flowable<BaseHttpResult<UserBean>> updateUserAvatar(@Field("uid") long uid, @Field("avatar") String avatar);

    /**
     * Sends only uid and nick, so gender is not touched in the form.
     */
    @FormUrlEncoded
    @POST("api/user/nick")
    Flowable<BaseHttpResult<UserBean>> updateUserNick(@Field("uid") long uid, @Field("nick") String nick);

    // moments

    @GET("api/moments")
    Flowable<BaseHttpResult<TimelinesBean>> getMoments(@Query("page") long lastId, @Query("limit") int limit);

    /**
     * The parameter is named lastId but goes out as the query key page, the same as in getMoments.
     */
    @GET("api/circle/moments")
    Flowable<BaseHttpResult<TimelinesBean>> getCircleMoments(@Query("circle_id") String circleId,
                                                             @Query("page") long lastId, @Query("limit") int limit);

    /**
     * The moment id is a long, while circle ids in this interface are Strings.
     */
    @GET("api/moment")
    Flowable<BaseHttpResult<TimelineBean>> getMoment(@Query("id") long id);

    /**
     * Like praise and cancel below, this takes a single form field named id.
     */
    @FormUrlEncoded
    @POST("api/moment/delete")
    Flowable<BaseHttpResult<String>> deleteMoment(@Field("id") long id);

    /**
     * Praise and its cancel are separate endpoints rather than one toggle call.
     */
    @FormUrlEncoded
    @POST("api/moment/praise")
    Flowable<BaseHttpResult<String>> praiseMoment(@Field("id") long id);

    /**
     * Takes the same id as praiseMoment.
     */
    @FormUrlEncoded
    @POST("api/moment/praise/cancel")
    Flowable<BaseHttpResult<String>> cancelPraise(@Field("id") long id);

    /**
     * width and circleOnly are primitive ints and always sent. The String fields, including
     * circle_id and location, are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/moment/create")
    Flowable<BaseHttpResult<TimelineBean>> createMoment(@Field("content") String content, @Field("width") int width,
                                                        @Field("media") String media, @Field("circle_id") String circleId,
                                                        @Field("src") String src, @Field("location") String location,
                                                        @Field("circle_only") int circleOnly);

    /**
     * Posts to the same create endpoint as createMoment but sends source_id and source_pics
     * instead of src.
     */
    @FormUrlEncoded
    @POST("api/moment/create")
    Flowable<BaseHttpResult<TimelineBean>> createMomentExtended(@Field("content") String content, @Field("width") int width,
                                                                @Field("media") String media, @Field("circle_id") String circleId,
                                                                @Field("source_id") String sourceId,
                                                                @Field("source_pics") String sourcePics,
                                                                @Field("location") String location,
                                                                @Field("circle_only") int circleOnly);

    // comments

    @GET("api/comments")
    Flowable<BaseHttpResult<CommentsBean>> getMomentComments(@Query("moment_id") long momentId);

    /**
     * Comments on the moment itself; the reply calls below take a comment id instead.
     */
    @FormUrlEncoded
    @POST("api/comment/create")
    Flowable<BaseHttpResult<CommentBean>> commentOnMoment(@Field("moment_id") long momentId, @Field("content") String content);

    /**
     * The same reply endpoint as replyComment, but with no reply_uid field in the form.
     */
    @FormUrlEncoded
    @POST("api/comment/reply")
    Flowable<BaseHttpResult<CommentBean>> replyToCommentById(@Field("comment_id") long commentId, @Field("content") String content);

    /**
     * Adds reply_uid as a primitive long, so it is always sent.
     */
    @FormUrlEncoded
    @POST("api/comment/reply")
    Flowable<BaseHttpResult<CommentBean>> replyComment(@Field("comment_id") long commentId, @Field("reply_uid") long replyUid,
                                                       @Field("content") String content);

    /**
     * Takes the comment id in a field named id, the same name deleteMoment uses.
     */
    @FormUrlEncoded
    @POST("api/comment/delete")
    Flowable<BaseHttpResult<String>> deleteComment(@Field("id") long id);

    // circles

    @GET("api/circles")
    Flowable<BaseHttpResult<List<CircleBean>>> getMyCircles(@Query("keyword") String keyword);

    /**
     * Lists circles for a given uid, whereas getMyCircles takes a keyword and no uid.
     */
    @GET("api/circles/invitable")
    Flowable<BaseHttpResult<List<CircleBean>>> getInvitableCircles(@Query("uid") long uid);

    /**
     * The circle id is a String query value; a null id omits it.
     */
    @GET("api/circle")
    Flowable<BaseHttpResult<CircleInfoBean>> getCircleInfo(@Query("id") String id);

    /**
     * Uses the same String id as getCircleInfo.
     */
    @GET("api/circle/members")
    Flowable<BaseHttpResult<CircleMembersBean>> getCircleMembers(@Query("id") String id);

    /**
     * The String fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/circle/create")
    Flowable<BaseHttpResult<CircleBean>> createCircle(@Field("name") String name, @Field("summary") String summary,
                                                      @Field("cover") String cover);

    /**
     * joinConfirm is Integer, so null leaves it out; the String fields likewise drop out when
     * null.
     */
    @FormUrlEncoded
    @POST("api/circle/update")
    Flowable<BaseHttpResult<String>> updateCircle(@Field("id") String id, @Field("name") String name,
                                                  @Field("summary") String summary, @Field("cover") String cover,
                                                  @Field("join_confirm") Integer joinConfirm);

    /**
     * Names one member by a long uid, unlike kickCircleUsers, which takes several in one String.
     */
    @FormUrlEncoded
    @POST("api/circle/admin")
    Flowable<BaseHttpResult<String>> setCircleAdmin(@Field("id") String id, @Field("uid") long uid);

    /**
     * uids is a single String field, so several members travel in one value that the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("api/circle/kick")
    Flowable<BaseHttpResult<String>> kickCircleUsers(@Field("id") String id, @Field("uids") String uids);

    /**
     * A null remark omits the field.
     */
    @FormUrlEncoded
    @POST("api/circle/remark")
    Flowable<BaseHttpResult<String>> setCircleRemark(@Field("id") String id, @Field("remark") String remark);

    /**
     * Sends only the circle id.
     */
    @FormUrlEncoded
    @POST("api/circle/leave")
    Flowable<BaseHttpResult<String>> leaveCircle(@Field("id") String id);

    // blocks within a circle

    @FormUrlEncoded
    @POST("api/block")
    Flowable<BaseHttpResult<String>> blockUser(@Field("uid") long uid, @Field("circle_id") String circleId);

    /**
     * Takes the same pair of fields as blockUser and unblockUser, at a separate path.
     */
    @FormUrlEncoded
    @POST("api/block/temporary")
    Flowable<BaseHttpResult<String>> blockTemporarily(@Field("uid") long uid, @Field("circle_id") String circleId);

    /**
     * Uses the same fields as the two block calls.
     */
    @FormUrlEncoded
    @POST("api/block/cancel")
    Flowable<BaseHttpResult<String>> unblockUser(@Field("uid") long uid, @Field("circle_id") String circleId);

    // membership and invites

    @FormUrlEncoded
    @POST("api/invite/agree")
    Flowable<BaseHttpResult<String>> joinCircleByMessage(@Field("message_id") long messageId);

    /**
     * Pairs a String circle id with a long user id.
     */
    @FormUrlEncoded
    @POST("api/invite/user")
    Flowable<BaseHttpResult<String>> inviteUserToCircle(@Field("circle_id") String circleId, @Field("uid") long uid);

    /**
     * Both code and circle_id are Strings, and either is omitted if null.
     */
    @FormUrlEncoded
    @POST("api/invite/join")
    Flowable<BaseHttpResult<String>> joinCircle(@Field("code") String code, @Field("circle_id") String circleId);

    /**
     * Looks up an invite by its code with a GET rather than a form post.
     */
    @GET("api/invite")
    Flowable<BaseHttpResult<ThirdInviteBean>> getThirdInvite(@Query("code") String code);

    /**
     * channel is passed through as a plain string.
     */
    @FormUrlEncoded
    @POST("api/invite/code")
    Flowable<BaseHttpResult<InviteCodeBean>> createInviteCode(@Field("circle_id") String circleId, @Field("channel") String channel);

    // messages

    @GET("api/messages/count")
    Flowable<BaseHttpResult<NewMessageCountBean>> getNewMessageCount();

    /**
     * Same endpoint as getNewMessageCount, but returned as a Single, which emits exactly one value
     * or an error.
     */
    @GET("api/messages/count")
    Single<BaseHttpResult<NewMessageCountBean>> observeNewMessageCount();

    /**
     * data is typed as ArrayList rather than List, so Gson builds that concrete type.
     */
    @GET("api/messages")
    Flowable<BaseHttpResult<ArrayList<MessageBean>>> getMessages(@Query("type") int type);

    /**
     * ids is one String field. data is typed Object, so its content is not mapped to a bean.
     */
    @FormUrlEncoded
    @POST("api/messages/read")
    Flowable<BaseHttpResult<Object>> markMessagesRead(@Field("ids") String ids);

    // OSS

    @POST("api/oss")
    Flowable<BaseHttpResult<OssBean>> getOssConfig();
}
