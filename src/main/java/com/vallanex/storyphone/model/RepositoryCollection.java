/*
 * Wraps the app's server endpoints as static methods that pass a request to the inherited
 * doRequest together with a fixed endpoint and the class to read the reply as. Each method then
 * logs the reply's toString under the tag RepositoryCollection and either returns the whole reply
 * object or unwraps one field of it, such as an array of stories, comments, contacts, gifts or
 * prices. The methods share no state and may be called in any order. The only method that calls
 * another is prefetchUpdateInfo, which runs getUpdateInfo with a prebuilt request.
 */
package com.vallanex.storyphone.model;

import android.content.Context;

import com.vallanex.storyphone.model.CheckVcodeRequest.CheckVcodeResultInfo;
import com.vallanex.storyphone.model.CommentInfoListResultInfo.CommentInfoRequest;
import com.vallanex.storyphone.model.ExchangeGiftRequest.ExchangeGiftResultInfo;
import com.vallanex.storyphone.model.ExchangeGoldRequest.ExchangeGoldResultInfo;
import com.vallanex.storyphone.model.GetActivityListRequest.GetActivityListResultInfo;
import com.vallanex.storyphone.model.GetAttentionListRequest.GetAttentionListResultInfo;
import com.vallanex.storyphone.model.GetContactInfoRequest.GetContactInfoNetResult;
import com.vallanex.storyphone.model.GetContactTableRequest.GetContactTableResultInfo;
import com.vallanex.storyphone.model.GetExtendPageInfoRequest.GetExtendPageInfoResultInfo;
import com.vallanex.storyphone.model.GetFriendStoryListRequest.GetFriendStoryListResultInfo;
import com.vallanex.storyphone.model.GetGiftExchangeHistoryRequest.GetGiftExchangeHistoryResultInfo;
import com.vallanex.storyphone.model.GetGiftListRequest.GetGiftListResultInfo;
import com.vallanex.storyphone.model.GetGoldPriceListRequest.GetGoldPriceListResultInfo;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest.GetPayOrderResultInfo;
import com.vallanex.storyphone.model.GetUpdateinfoRequest.GetUpdateInfoResult;
import com.vallanex.storyphone.model.GetUserInfoRequest.GetUserInfoResultInfo;
import com.vallanex.storyphone.model.SendCommentResultInfo.SendCommentRequest;
import com.vallanex.storyphone.model.SendPraiseResultInfo.SendPraiseRequest;
import com.vallanex.storyphone.model.SendStoryRequest.SendStoryResultInfo;
import com.vallanex.storyphone.model.StoryInfoListResultInfo.StoryInfoRequest;

import panda.android.libs.base.model.net.BaseRepositoryCollection;
import panda.android.libs.util.Log;

/**
 * All members are static and read no fields, so callers use the class name and never need an
 * instance. The network and parsing work is in the inherited doRequest.
 */
public class RepositoryCollection extends BaseRepositoryCollection {

	/**
	 * Returns only the array from getStoryInfoList, so callers that need other fields of the reply
	 * should call doRequest themselves. getUserStoryList reads the same reply class through a
	 * different getter.
	 */
	public static StoryInfoAndUserInfos[] getStoryList(Context context, final StoryInfoRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/getstorylist.do";

		// The last argument tells doRequest which type to build from the reply. Changing it to a
		// class that does not match the endpoint's payload changes what the getter on the next
		// lines can read.
		final StoryInfoListResultInfo result = doRequest(context, apiUrl,
				request, StoryInfoListResultInfo.class);
		// Logging calls toString on the result directly, so a null result throws
		// NullPointerException here, before any value reaches the caller. The same holds in every
		// method of this class.
		Log.d("RepositoryCollection", "getStoryList, " + result.toString());
		return result.getStoryInfoList();
	}

	/**
	 * Returns the whole SendStoryResultInfo, unlike the list getters, so the caller sees every
	 * field of the reply.
	 */
	public static SendStoryResultInfo sendStory(final Context context, final SendStoryRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/sendstory.do";

		final SendStoryResultInfo result = doRequest(context, apiUrl, request, SendStoryResultInfo.class);
		Log.d("RepositoryCollection", "sendstory, " + result.toString());
		return result;
	}

	/**
	 * Shares StoryInfoRequest and StoryInfoListResultInfo with getStoryList but calls a different
	 * endpoint.
	 */
	public static StoryInfoAndUserInfos[] getUserStoryList(Context context, final StoryInfoRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/getuserstorylist.do";

		final StoryInfoListResultInfo result = doRequest(context, apiUrl,
				request, StoryInfoListResultInfo.class);
		Log.d("RepositoryCollection", "getUserStoryList, " + result.toString());
		// Reads getUserStoryInfoList rather than getStoryInfoList, so a reply parsed here fills a
		// different array field than one from getStoryList.
		return result.getUserStoryInfoList();
	}

	/**
	 * The caller gets the full SendPraiseResultInfo and reads any outcome fields from it.
	 */
	public static SendPraiseResultInfo sendPraise(Context context, final SendPraiseRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/sendpraise.do";

		final SendPraiseResultInfo result = doRequest(context, apiUrl, request, SendPraiseResultInfo.class);
		Log.d("RepositoryCollection", "sendPraise, " + result.toString());
		return result;
	}

	/**
	 * Same shape as sendPraise: one call, one log line, and the parsed reply returned unchanged.
	 */
	public static SendCommentResultInfo sendComment(Context context, final SendCommentRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/sendcomment.do";

		final SendCommentResultInfo result = doRequest(context, apiUrl, request, SendCommentResultInfo.class);
		Log.d("RepositoryCollection", "sendComment, " + result.toString());
		return result;
	}

	/**
	 * The request type is nested in CommentInfoListResultInfo, which is also the reply class. Only
	 * the CommentInfos array from getCommentList is returned.
	 */
	public static CommentInfos[] getCommentList(Context context, final CommentInfoRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/getcommentlist.do";

		final CommentInfoListResultInfo result = doRequest(context, apiUrl,
				request, CommentInfoListResultInfo.class);
		Log.d("RepositoryCollection", "getCommentList, " + result.toString());
		return result.getCommentList();
	}

	/**
	 * Parses the reply as the plain NetResultInfo, so only the fields that class declares are
	 * read. The parameter is named mock but is sent as the request.
	 */
	public static NetResultInfo sendAttention(final Context context, final SendAttentionRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/sendattention.do";

		final NetResultInfo result = doRequest(context, apiUrl, mock, NetResultInfo.class);
		Log.d("RepositoryCollection", "sendAttention, " + result.toString());
		return result;
	}

	/**
	 * Like sendAttention, this returns a bare NetResultInfo; any extra data in the reply is not
	 * modelled by this method.
	 */
	public static NetResultInfo editStory(final Context context, final EditStoryRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/editstory.do";

		final NetResultInfo result = doRequest(context, apiUrl, mock, NetResultInfo.class);
		Log.d("RepositoryCollection", "editStory, " + result.toString());
		return result;
	}

	/**
	 * Returns the ContactInfo array from GetContactTableResultInfo.
	 */
	public static ContactInfo[] getContactTable(Context context, final GetContactTableRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getcontactable.do";

		final GetContactTableResultInfo result = doRequest(context, apiUrl, mock, GetContactTableResultInfo.class);
		Log.d("RepositoryCollection", "getContactTable, " + result.toString());
		return result.getContactInfoList();
	}

	/**
	 * Returns the same ContactInfo element type as getContactTable but parses the reply with a
	 * different class.
	 */
	public static ContactInfo[] getContactListByStoryid(Context context, final GetContactListByStoryidRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getcontactlistbystoryid.do";

		// The reply class is written fully qualified because the simple name
		// GetContactTableResultInfo is already imported from GetContactTableRequest. The two
		// classes are distinct, and swapping them changes how the reply is parsed.
		final GetContactListByStoryidRequest.GetContactTableResultInfo result = doRequest(context, apiUrl, mock, GetContactListByStoryidRequest.GetContactTableResultInfo.class);
		Log.d("RepositoryCollection", "getContactListByStoryid, " + result.toString());
		return result.getContactInfoList();
	}

	/**
	 * Unwraps the single UserInfo from the reply and drops the other fields of
	 * GetUserInfoResultInfo.
	 */
	public static UserInfo getUserInfo(Context context, final GetUserInfoRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getuserinfo.do";

		final GetUserInfoResultInfo result = doRequest(context, apiUrl, mock, GetUserInfoResultInfo.class);
		Log.d("RepositoryCollection", "getUserInfo, " + result.toString());
		return result.getUserInfo();
	}

	/**
	 * Takes a UserInfo rather than a request wrapper, and passes that object straight to doRequest
	 * as the request.
	 */
	public static NetResultInfo sendUserInfo(Context context,
			final UserInfo userInfo) {
		String apiUrl = "http://logic.appserver.example/storyphone/senduserinfo.do";

		// The same UserInfo type that getUserInfo returns is used here as the request, so one
		// object can be fetched, edited and sent back.
		final NetResultInfo result = doRequest(context, apiUrl, userInfo, NetResultInfo.class);
		Log.d("RepositoryCollection", "sendUserinfo, " + result.toString());
		return result;
	}

	/**
	 * The endpoint is read as GetAttentionListResultInfo and its getFriendList array is returned
	 * as UserInfo entries.
	 */
	public static UserInfo[] getAttentionList(Context context,
			final GetAttentionListRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getattentionlist.do";
		final GetAttentionListResultInfo result = doRequest(context, apiUrl, mock, GetAttentionListResultInfo.class);
		Log.d("RepositoryCollection", "getAttentionList, " + result.toString());
		return result.getFriendList();
	}

	/**
	 * Returns StoryInfoAndUserInfos like getStoryList, but the reply class is
	 * GetFriendStoryListResultInfo, which has its own getStoryInfoList.
	 */
	public static StoryInfoAndUserInfos[] getFriendStoryList(Context context,
			final GetFriendStoryListRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getfriendstorylist.do";
		final GetFriendStoryListResultInfo result = doRequest(context, apiUrl, mock,
				GetFriendStoryListResultInfo.class);
		Log.d("RepositoryCollection", "getfriendstorylist, " + result.toString());
		return result.getStoryInfoList();
	}
	
	/**
	 * Returns the whole GetContactInfoNetResult; this reply class has a NetResult suffix where
	 * most others here use ResultInfo.
	 */
	public static GetContactInfoNetResult getContactInfo(Context context,
			final GetContactInfoRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getcontactinfo.do";
		final GetContactInfoNetResult result = doRequest(context, apiUrl, mock,
				GetContactInfoNetResult.class);
		Log.d("RepositoryCollection", "getContactInfo, " + result.toString());
		return result;
	}
	
	/**
	 * Returns the full GetExtendPageInfoResultInfo without unwrapping any field.
	 */
	public static GetExtendPageInfoResultInfo getExtendPageInfo(Context context,
			final GetExtendPageInfoRequest mock) {
		String apiUrl = "http://logic.appserver.example/storyphone/getextendpageinfo.do";
		final GetExtendPageInfoResultInfo result = doRequest(context, apiUrl, mock,
				GetExtendPageInfoResultInfo.class);
		Log.d("RepositoryCollection", "getExtendPageInfo, " + result.toString());
		return result;
	}
	
	/**
	 * Only the common NetResultInfo fields of the reply are returned.
	 */
	public static NetResultInfo getVcode(Context context, final GetVcodeRequest request){
		String apiUrl = "http://logic.appserver.example/storyphone/getvcode.do";
		final NetResultInfo result = doRequest(context, apiUrl, 
				request, NetResultInfo.class);
		Log.d("RepositoryCollection","getVcode, " + result.toString());
		return result;
	}
	/**
	 * Unlike getVcode, the reply is parsed as CheckVcodeResultInfo, so any fields that class adds
	 * over a plain result reach the caller.
	 */
	public static CheckVcodeResultInfo checkVcode(Context context, final CheckVcodeRequest request){
		String apiUrl = "http://logic.appserver.example/storyphone/checkvcode.do";
		final CheckVcodeResultInfo result = doRequest(context, apiUrl, 
				request, CheckVcodeResultInfo.class);
		Log.d("RepositoryCollection","getVcode, " + result.toString());
		return result;
	}
	
	/**
	 * Takes a GetEmailVcodeRequest and returns a bare NetResultInfo, like getVcode.
	 */
	public static NetResultInfo getEmailVcode(Context context, final GetEmailVcodeRequest request){
		String apiUrl = "http://logic.appserver.example/storyphone/getemailvcode.do";
		final NetResultInfo result = doRequest(context, apiUrl, 
				request, NetResultInfo.class);
		Log.d("RepositoryCollection","getEmailVcode, " + result.toString());
		return result;
	}
	/**
	 * Unlike checkVcode, this parses the reply as plain NetResultInfo, so no extra reply fields
	 * are read.
	 */
	public static NetResultInfo checkEmailVcode(Context context, final CheckEmailVcodeRequest request){
		String apiUrl = "http://logic.appserver.example/storyphone/checkemailvcode.do";
		final NetResultInfo result = doRequest(context, apiUrl, 
				request, NetResultInfo.class);
		Log.d("RepositoryCollection","checkEmailVcode, " + result.toString());
		return result;
	}
	/**
	 * Unwraps the PriceInfo array from getGoldPriceList on the reply.
	 */
	public static PriceInfo[] getGoldPriceList(Context context, final GetGoldPriceListRequest request){
		String apiUrl = "http://logic.appserver.example/storyphone/getgoldpricelist.do";
		final GetGoldPriceListResultInfo result = doRequest(context, apiUrl, 
				request, GetGoldPriceListResultInfo.class);
		Log.d("RepositoryCollection","getGoldPriceList, " + result.toString());
		return result.getGoldPriceList();
	}
	
	/**
	 * Returns the whole GetPayOrderResultInfo so the caller can read every order field the reply
	 * class declares.
	 */
	public static GetPayOrderResultInfo getPayOrderInfo(Context context, final GetPayOrderInfoRequest request){
		String apiUrl = "http://logic.appserver.example/storyphone/getpayorderinfo.do";
		final GetPayOrderResultInfo result = doRequest(context, apiUrl, 
				request, GetPayOrderResultInfo.class);
		Log.d("RepositoryCollection","getPayOrderInfo, " + result.toString());
		return result;
	}
	
	/**
	 * Sends a DelCommentRequest and returns the reply as a plain NetResultInfo.
	 */
	public static NetResultInfo delComment(Context context, final DelCommentRequest request) {
		String apiUrl = "http://logic.appserver.example/storyphone/delcomment.do";
		final NetResultInfo result = doRequest(context, apiUrl, request, NetResultInfo.class);
		Log.d("RepositoryCollection", "delComment, " + result.toString());
		return result;
	}
	
	/*********************************************** contactinfo Method ***********************************************************/
	public static NetResultInfo delContactInfo(Context context, final DelContactinfoRequest request) {
		// Same pattern as delComment, sending a DelContactinfoRequest and returning a plain
		// NetResultInfo.
		String apiUrl = "http://logic.appserver.example/storyphone/delcontactinfo.do";
		final NetResultInfo result = doRequest(context, apiUrl, request, NetResultInfo.class);
		Log.d("RepositoryCollection", "delContactinfo, " + result.toString());
		return result;
	}
	
	/*********************************************** updateInfo Method ***********************************************************/
	public static GetUpdateInfoResult getUpdateInfo(Context context, final GetUpdateinfoRequest request) {
		// Returns the whole GetUpdateInfoResult. prefetchUpdateInfo is the one caller in this
		// class.
		String apiUrl = "http://logic.appserver.example/storyphone/getupdateinfo.do";
		final GetUpdateInfoResult result = doRequest(context, apiUrl, request, GetUpdateInfoResult.class);
		Log.d("RepositoryCollection", "getUpdateinfo, " + result.toString());
		return result;
	}
	
	/***********************************************  gift  ****************************************************************/
	public static GiftInfo[] getGiftList(Context context, final GetGiftListRequest request){
		// Unwraps the GiftInfo array from the reply.
		String apiUrl = "http://logic.appserver.example/storyphone/getgiftlist.do";
		final GetGiftListResultInfo result = doRequest(context, apiUrl, request, GetGiftListResultInfo.class);
		Log.d("RepositoryCollection", "getGiftList, " + result.toString());
		return result.getGiftInfoList();
	}
	public static ExchangeGiftResultInfo exchangeGift(Context context, final ExchangeGiftRequest request){
		// Returns the full ExchangeGiftResultInfo so the caller reads the outcome of the exchange
		// from it.
		String apiUrl = "http://logic.appserver.example/storyphone/exchangegift.do";
		final ExchangeGiftResultInfo result = doRequest(context, apiUrl, request, ExchangeGiftResultInfo.class);
		Log.d("RepositoryCollection", "exchangeGift, " + result.toString());
		return result;
	}
	public static GiftExchangeHistoryInfo[] getGiftExchangeHistory(Context context, final GetGiftExchangeHistoryRequest request){
		// Returns the GiftExchangeHistoryInfo array from getGiftExchangeHistory.
		String apiUrl = "http://logic.appserver.example/storyphone/getgiftexchangehistory.do";
		final GetGiftExchangeHistoryResultInfo result = doRequest(context, apiUrl, request, GetGiftExchangeHistoryResultInfo.class);
		Log.d("RepositoryCollection", "getGiftExchangeHistory, " + result.toString());
		return result.getGiftExchangeHistory();
	}
	public static ExchangeGoldResultInfo exchangeGold(Context context, final ExchangeGoldRequest request){
		// Returns the full ExchangeGoldResultInfo reply.
		String apiUrl = "http://logic.appserver.example/storyphone/exchangegold.do";
		final ExchangeGoldResultInfo result = doRequest(context, apiUrl, request, ExchangeGoldResultInfo.class);
		Log.d("RepositoryCollection", "exchangeGold, " + result.toString());
		return result;
	}

	/*********************************************** activity  ****************************************************************/
	public static AcitivityInfo[] getActivityList(Context context, final GetActivityListRequest request){
		// Returns the array from getActivityList, typed with the class name AcitivityInfo as
		// declared.
		String apiUrl = "http://logic.appserver.example/storyphone/getactivitylist.do";
		final GetActivityListResultInfo result = doRequest(context, apiUrl, request, GetActivityListResultInfo.class);
		Log.d("RepositoryCollection", "getActivityList, " + result.toString());
		return result.getActivityList();
	}

	/**
	 * Runs getUpdateInfo with a request from GetUpdateinfoRequest.getMockData and discards the
	 * returned GetUpdateInfoResult.
	 */
	public static void prefetchUpdateInfo(final Context context) {
    	// The return value is ignored, so callers get only the request's side effects. Exceptions
    	// raised inside getUpdateInfo still propagate, including the NullPointerException from
    	// logging a null result.
    	getUpdateInfo(context, GetUpdateinfoRequest.getMockData());
    }
}
