/*
 * Wraps each endpoint of the story server in one static method that posts a request object as JSON
 * and reads the reply back into a typed result class. Every method follows the same three steps:
 * call the inherited postJson with the caller's Context, the endpoint address, the request and the
 * expected result class; cast the returned object to that class; and log its toString under
 * logTag. Methods that fetch lists unwrap one array from the result. The others return the whole
 * result object, so the caller can read its status or extra fields. The class keeps no state
 * besides the constant tag, so the calls are independent and may come in any order.
 */
package com.vallanex.storyphone.model;

import android.content.Context;

import panda.android.libs.HttpPoster;
import panda.android.libs.Logger;

/**
 * Extends HttpPoster to reach its postJson helper; every member here is static and calls postJson
 * from a static context.
 */
public class StoryApi extends HttpPoster {

    /**
     * This is the simple class name, so every log line from these calls is tagged StoryApi, and
     * the message starts with the operation name.
     */
    private static final String logTag = StoryApi.class.getSimpleName();

    /**
     * The cast holds only if postJson returns an instance of the class passed as its last
     * argument. The log line dereferences the result, so a null reply ends in a
     * NullPointerException before the method returns; the same holds for every method below. Only
     * the story array is returned, and any status fields of the result are dropped.
     */
    public static StoryInfoAndUserInfos[] getStoryList(Context context, StoryInfoListResultInfo.StoryInfoRequest req) {
        StoryInfoListResultInfo result = (StoryInfoListResultInfo) postJson(context, "http://logic.api.example/storyphone/getstorylist.do", req, StoryInfoListResultInfo.class);
        Logger.d(logTag, "getStoryList, " + result.toString());
        return result.getStoryInfoList();
    }

    /**
     * Returns the whole NetResultInfo instead of an array, so the caller decides from its fields
     * whether the story was accepted. sendAttention, editStory, sendUserInfo, getVcode,
     * getEmailVcode and checkEmailVcode follow the same pattern.
     */
    public static NetResultInfo sendStory(Context context, SendStoryRequest request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/sendstory.do", request, NetResultInfo.class);
        Logger.d(logTag, "sendstory, " + result.toString());
        return result;
    }

    /**
     * Uses the same request and result types as getStoryList but a different endpoint. It reads
     * getUserStoryInfoList rather than getStoryInfoList, so its array comes from a different
     * accessor of the reply.
     */
    public static StoryInfoAndUserInfos[] getUserStoryList(Context context, StoryInfoListResultInfo.StoryInfoRequest request) {
        StoryInfoListResultInfo result = (StoryInfoListResultInfo) postJson(context, "http://logic.api.example/storyphone/getuserstorylist.do", request, StoryInfoListResultInfo.class);
        Logger.d(logTag, "getUserStoryList, " + result.toString());
        return result.getUserStoryInfoList();
    }

    /**
     * Praise and comment calls each return their own result type, with the request declared as a
     * nested class of it, so callers keep the full reply.
     */
    public static SendPraiseResultInfo sendPraise(Context context, SendPraiseResultInfo.SendPraiseRequest request) {
        SendPraiseResultInfo result = (SendPraiseResultInfo) postJson(context, "http://logic.api.example/storyphone/sendpraise.do", request, SendPraiseResultInfo.class);
        Logger.d(logTag, "sendPraise, " + result.toString());
        return result;
    }

    public static SendCommentResultInfo sendComment(Context context, SendCommentResultInfo.SendCommentRequest request) {
        SendCommentResultInfo result = (SendCommentResultInfo) postJson(context, "http://logic.api.example/storyphone/sendcomment.do", request, SendCommentResultInfo.class);
        Logger.d(logTag, "sendComment, " + result.toString());
        return result;
    }

    /**
     * The request type is nested in the result class, as in the story list, and only the comment
     * array leaves this method.
     */
    public static CommentInfos[] getCommentList(Context context, CommentInfoListResultInfo.CommentInfoRequest request) {
        CommentInfoListResultInfo result = (CommentInfoListResultInfo) postJson(context, "http://logic.api.example/storyphone/getcommentlist.do", request, CommentInfoListResultInfo.class);
        Logger.d(logTag, "getCommentList, " + result.toString());
        return result.getCommentList();
    }

    public static NetResultInfo sendAttention(Context context, SendAttentionRequest request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/sendattention.do", request, NetResultInfo.class);
        Logger.d(logTag, "sendAttention, " + result.toString());
        return result;
    }

    public static NetResultInfo editStory(Context context, EditStoryRequest request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/editstory.do", request, NetResultInfo.class);
        Logger.d(logTag, "editStory, " + result.toString());
        return result;
    }

    /**
     * Here the nesting is reversed: the request class declares the result type. Only its friend
     * array is returned; getAttentionList below unwraps the same accessor from its own result
     * type.
     */
    public static UserInfo[] getContactTable(Context context, GetContactTableRequest request) {
        GetContactTableRequest.GetContactTableResultInfo result = (GetContactTableRequest.GetContactTableResultInfo) postJson(context, "http://logic.api.example/storyphone/getcontactable.do", request, GetContactTableRequest.GetContactTableResultInfo.class);
        Logger.d(logTag, "getContactTable, " + result.toString());
        return result.getFriendList();
    }

    /**
     * The whole UserInfo object is the request body.
     */
    public static NetResultInfo sendUserInfo(Context context, UserInfo request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/senduserinfo.do", request, NetResultInfo.class);
        Logger.d(logTag, "sendUserinfo, " + result.toString());
        return result;
    }

    public static UserInfo[] getAttentionList(Context context, GetAttentionListRequest request) {
        GetAttentionListRequest.GetAttentionListResultInfo result = (GetAttentionListRequest.GetAttentionListResultInfo) postJson(context, "http://logic.api.example/storyphone/getattentionlist.do", request, GetAttentionListRequest.GetAttentionListResultInfo.class);
        Logger.d(logTag, "getAttentionList, " + result.toString());
        return result.getFriendList();
    }

    public static StoryInfoAndUserInfos[] getFriendStoryList(Context context, GetFriendStoryListRequest request) {
        GetFriendStoryListRequest.GetFriendStoryListResultInfo result = (GetFriendStoryListRequest.GetFriendStoryListResultInfo) postJson(context, "http://logic.api.example/storyphone/getfriendstorylist.do", request, GetFriendStoryListRequest.GetFriendStoryListResultInfo.class);
        Logger.d(logTag, "getfriendstorylist, " + result.toString());
        return result.getStoryInfoList();
    }

    /**
     * Contact info, extend page info, phone code check, pay order and update info return their
     * whole nested result type, so callers receive every field of the reply.
     */
    public static GetContactInfoRequest.GetContactInfoNetResult getContactInfo(Context context, GetContactInfoRequest request) {
        GetContactInfoRequest.GetContactInfoNetResult result = (GetContactInfoRequest.GetContactInfoNetResult) postJson(context, "http://logic.api.example/storyphone/getcontactinfo.do", request, GetContactInfoRequest.GetContactInfoNetResult.class);
        Logger.d(logTag, "getContactInfo, " + result.toString());
        return result;
    }

    public static GetExtendPageInfoRequest.GetExtendPageInfoResultInfo getExtendPageInfo(Context context, GetExtendPageInfoRequest request) {
        GetExtendPageInfoRequest.GetExtendPageInfoResultInfo result = (GetExtendPageInfoRequest.GetExtendPageInfoResultInfo) postJson(context, "http://logic.api.example/storyphone/getextendpageinfo.do", request, GetExtendPageInfoRequest.GetExtendPageInfoResultInfo.class);
        Logger.d(logTag, "getExtendPageInfo, " + result.toString());
        return result;
    }

    /**
     * Requesting a phone or email code reports only status through NetResultInfo. Checking a phone
     * code yields the richer CheckVcodeResultInfo, while checking an email code returns plain
     * NetResultInfo.
     */
    public static NetResultInfo getVcode(Context context, GetVcodeRequest request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/getvcode.do", request, NetResultInfo.class);
        Logger.d(logTag, "getVcode, " + result.toString());
        return result;
    }

    public static CheckVcodeRequest.CheckVcodeResultInfo checkVcode(Context context, CheckVcodeRequest request) {
        CheckVcodeRequest.CheckVcodeResultInfo result = (CheckVcodeRequest.CheckVcodeResultInfo) postJson(context, "http://logic.api.example/storyphone/checkvcode.do", request, CheckVcodeRequest.CheckVcodeResultInfo.class);
        Logger.d(logTag, "getVcode, " + result.toString());
        return result;
    }

    public static NetResultInfo getEmailVcode(Context context, GetEmailVcodeRequest request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/getemailvcode.do", request, NetResultInfo.class);
        Logger.d(logTag, "getEmailVcode, " + result.toString());
        return result;
    }

    public static NetResultInfo checkEmailVcode(Context context, CheckEmailVcodeRequest request) {
        NetResultInfo result = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/checkemailvcode.do", request, NetResultInfo.class);
        Logger.d(logTag, "checkEmailVcode, " + result.toString());
        return result;
    }

    /**
     * Unwraps the price array from its nested result type.
     */
    public static PriceInfo[] getGoldPriceList(Context context, GetGoldPriceListRequest request) {
        GetGoldPriceListRequest.GetGoldPriceListResultInfo result = (GetGoldPriceListRequest.GetGoldPriceListResultInfo) postJson(context, "http://logic.api.example/storyphone/getgoldpricelist.do", request, GetGoldPriceListRequest.GetGoldPriceListResultInfo.class);
        Logger.d(logTag, "getGoldPriceList, " + result.toString());
        return result.getGoldPriceList();
    }

    public static GetPayOrderInfoRequest.GetPayOrderResultInfo getPayOrderInfo(Context context, GetPayOrderInfoRequest request) {
        GetPayOrderInfoRequest.GetPayOrderResultInfo result = (GetPayOrderInfoRequest.GetPayOrderResultInfo) postJson(context, "http://logic.api.example/storyphone/getpayorderinfo.do", request, GetPayOrderInfoRequest.GetPayOrderResultInfo.class);
        Logger.d(logTag, "getPayOrderInfo, " + result.toString());
        return result;
    }

    /**
     * Deletions report only status; the caller reads NetResultInfo to see whether the server
     * accepted them.
     */
    public static NetResultInfo delComment(Context context, DelCommentRequest request) {
        NetResultInfo netResultInfo = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/delcomment.do", request, NetResultInfo.class);
        Logger.d(logTag, "delComment, " + netResultInfo.toString());
        return netResultInfo;
    }

    public static NetResultInfo delContactInfo(Context context, DelContactinfoRequest request) {
        NetResultInfo netResultInfo = (NetResultInfo) postJson(context, "http://logic.api.example/storyphone/delcontactinfo.do", request, NetResultInfo.class);
        Logger.d(logTag, "delContactinfo, " + netResultInfo.toString());
        return netResultInfo;
    }

    public static GetUpdateinfoRequest.GetUpdateInfoResult getUpdateInfo(Context context, GetUpdateinfoRequest request) {
    	GetUpdateinfoRequest.GetUpdateInfoResult netResultInfo = (GetUpdateinfoRequest.GetUpdateInfoResult) postJson(context, "http://logic.api.example/storyphone/getupdateinfo.do", request, GetUpdateinfoRequest.GetUpdateInfoResult.class);
        Logger.d(logTag, "getUpdateinfo, " + netResultInfo.toString());
        return netResultInfo;
    }
    
    public static void checkUpdate(Context context)
    {
    	GetUpdateinfoRequest request = GetUpdateinfoRequest.getMockData();
    	getUpdateInfo(context, request);
    }
}
