/*
 * Holds the signed-in user, the saved device location, the city chosen for browsing and a filter
 * id in static fields. It also wraps StoryApi calls that fill requests from that state. Login
 * state is saved to AppPrefs as the string form of a CheckVcodeResultInfo and restored by
 * initCurrentUser. checkVcode and publishUserInfo write it, and logout clears it. Most request
 * methods read currentUser's id, so they need a signed-in user. Profile edits go to the server on
 * a copy and replace currentUser only after success; the change is then announced on the default
 * EventBus.
 */
package com.vallanex.storyphone.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;

import com.vallanex.storyphone.download.flag.DefaultFlag;
import com.vallanex.storyphone.download.flag.ToggleFlag;
import com.vallanex.storyphone.model.AppPrefs;
import com.vallanex.storyphone.model.CheckEmailVcodeRequest;
import com.vallanex.storyphone.model.CheckVcodeRequest;
import com.vallanex.storyphone.model.CheckVcodeRequest.CheckVcodeResultInfo;
import com.vallanex.storyphone.model.CityDatabase;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CommentInfoListResultInfo.CommentInfoRequest;
import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.DelCommentRequest;
import com.vallanex.storyphone.model.DelContactinfoRequest;
import com.vallanex.storyphone.model.EditStoryRequest;
import com.vallanex.storyphone.model.GetAttentionListRequest;
import com.vallanex.storyphone.model.GetContactInfoRequest;
import com.vallanex.storyphone.model.GetContactInfoRequest.GetContactInfoNetResult;
import com.vallanex.storyphone.model.GetContactTableRequest;
import com.vallanex.storyphone.model.GetEmailVcodeRequest;
import com.vallanex.storyphone.model.GetExtendPageInfoRequest;
import com.vallanex.storyphone.model.GetExtendPageInfoRequest.GetExtendPageInfoResultInfo;
import com.vallanex.storyphone.model.GetFriendStoryListRequest;
import com.vallanex.storyphone.model.GetGoldPriceListRequest;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest.GetPayOrderResultInfo;
import com.vallanex.storyphone.model.GetVcodeRequest;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.PriceInfo;
import com.vallanex.storyphone.model.SendAttentionRequest;
import com.vallanex.storyphone.model.SendCommentResultInfo;
import com.vallanex.storyphone.model.SendCommentResultInfo.SendCommentRequest;
import com.vallanex.storyphone.model.SendPraiseResultInfo;
import com.vallanex.storyphone.model.SendPraiseResultInfo.SendPraiseRequest;
import com.vallanex.storyphone.model.SendStoryRequest;
import com.vallanex.storyphone.model.StoryApi;
import com.vallanex.storyphone.model.StoryInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.model.StoryInfoListResultInfo.StoryInfoRequest;
import com.vallanex.storyphone.model.UserInfo;

import de.greenrobot.event.EventBus;

import panda.android.libs.Logger;
import panda.android.libs.OSUtil;
import panda.android.libs.StringUtils;

public class UserManager {
	private static final String logTag = UserManager.class.getSimpleName();
	
	/**
	 * Null while signed out.
	 */
	private static UserInfo currentUser = null;
	/**
	 * Persisted by setMyLocation and reloaded by initCurrentUser.
	 */
	private static City myLocation = null;
	/**
	 * Stays null until it is chosen or first read; getSelectedCity then fills it lazily from
	 * getEffectiveCity.
	 */
	private static City selectedCity;
	/**
	 * Sent with the selected city by getStoryInfoList; null until setFilterId is called.
	 */
	private static Integer filterId;
	
	public static UserInfo getCurrentUser() {
		return currentUser;
	}

	/**
	 * Restores login state and location from AppPrefs independently of each other; an empty saved
	 * string leaves that field null. The DefaultFlag is posted last, so subscribers see both
	 * fields already loaded.
	 */
	public static void initCurrentUser() {
		
		String loginInfo = AppPrefs.getPreferences();
		if (!StringUtils.isEmpty((CharSequence) loginInfo)) {
			Logger.d(logTag, "initCurUserInfo, read last data, loginInfo = " + loginInfo);
			// The saved text is the toString of a CheckVcodeResultInfo written by checkVcode or
			// publishUserInfo, parsed back here.
			applyVcodeResult(CheckVcodeResultInfo.getCheckVcodeResultInfo(loginInfo));
		} else {
			Logger.d(logTag, "initCurUserInfo, can not read last loginInfo");
			currentUser = null;
		}

		String locInfo = AppPrefs.getLocInfo();
		if (!StringUtils.isEmpty((CharSequence) locInfo)) {
			Logger.d(logTag, "initCurUserInfo, read last data, locInfo = " + locInfo);
			myLocation = City.getMyLocation(locInfo);
		}
		else {
			Logger.d(logTag, "initCurUserInfo, can not read last locInfo");
			myLocation = null;
		}
		
		EventBus.getDefault().post(new DefaultFlag());
	}
	
	/**
	 * Makes the result's user current, then copies the three counts onto it. The result must carry
	 * a non-null user, because the counts are written through currentUser.
	 */
	private static void applyVcodeResult(CheckVcodeResultInfo result) {
		setCurrentUser(result.getUserInfo());
		currentUser.setAttentionNum(result.getAttentionNum());
		currentUser.setFansNum(result.getFansNum());
		currentUser.setContactsNum(result.getContactsNum());
	}
	
	public static void setCurrentUser(UserInfo currentUser) {
		UserManager.currentUser = currentUser;
	}
	
	/**
	 * Filters by the selected city, which may resolve lazily from the user or the location, and by
	 * the filter id. A null reply from StoryApi is replaced with whatever
	 * CityDatabase.getStoryInfos returns.
	 */
	public static StoryInfoAndUserInfos[] getStoryInfoList(Context context, 
			Integer start, Integer length) {
		StoryInfoRequest storyInfoRequest = new StoryInfoRequest();
		storyInfoRequest.setUserInfo(currentUser, getSelectedCity(), getFilterId());
		storyInfoRequest.setStart(start);
		storyInfoRequest.setLength(length);
		StoryInfoAndUserInfos[] myResult = StoryApi.getStoryList(context, storyInfoRequest);

		if(myResult==null){
			myResult = CityDatabase.getStoryInfos();
		}
		
		return myResult;
	}
	
	/**
	 * Same null fallback as getStoryInfoList, but the request carries only the current user, with
	 * no city or filter.
	 */
	public static StoryInfoAndUserInfos[] getFriendStoryList(Context context, 
			Integer start, Integer length) {
		GetFriendStoryListRequest storyInfoRequest = new GetFriendStoryListRequest();
		storyInfoRequest.setUserInfo(currentUser);
		storyInfoRequest.setStart(start);
		storyInfoRequest.setLength(length);
		StoryInfoAndUserInfos[] myResult = StoryApi.getFriendStoryList(context, storyInfoRequest);
		
		if(myResult==null){
			myResult = CityDatabase.getStoryInfos();
		}
		
		return myResult;
	}
	/**
	 * Needs a signed-in user; the praise is sent with that user's id.
	 */
	public static SendPraiseResultInfo sendPraise(Context context, Integer storyId) {
		SendPraiseRequest joinPraiseRequest = new SendPraiseRequest();
		joinPraiseRequest.setStoryId(storyId);
		joinPraiseRequest.setUserId(currentUser.getUserId());
		return StoryApi.sendPraise(context, joinPraiseRequest);
	}
	
	public static NetResultInfo sendAttention(Context context, UserInfo attentUserInfo,Integer storyId) {
		SendAttentionRequest joinAttentionRequest = new SendAttentionRequest();
		joinAttentionRequest.setUserId(currentUser.getUserId());
		joinAttentionRequest.setFriendId(attentUserInfo.getUserId());
		joinAttentionRequest.setStoryId(storyId);
		// The flag mirrors the target's current attention state: getAttentioned 0 sends 0, and any
		// other value sends 1.
		if(attentUserInfo.getAttentioned() ==0){
			joinAttentionRequest.setFlag(0);//尚未关注
		}else{
			joinAttentionRequest.setFlag(1);//已经关注
		}
		
		return StoryApi.sendAttention(context, joinAttentionRequest);
	}
	
	/**
	 * Unlike the feed methods, this reply is returned without the CityDatabase fallback.
	 */
	public static StoryInfoAndUserInfos[] getMyStoryList(Context context, 
			Integer start, Integer length) {
		StoryInfoRequest storyInfoRequest = new StoryInfoRequest();
		storyInfoRequest.setUserInfo(currentUser);
		storyInfoRequest.setStart(start);
		storyInfoRequest.setLength(length);
		
		return StoryApi.getUserStoryList(context, storyInfoRequest);
	}
	
	/**
	 * Same request as getMyStoryList, but for any given user instead of the signed-in one.
	 */
	public static StoryInfoAndUserInfos[] getStoryListOfUser(Context context, UserInfo userInfo, 
			Integer start, Integer length) {
		StoryInfoRequest storyInfoRequest = new StoryInfoRequest();
		storyInfoRequest.setUserInfo(userInfo);
		storyInfoRequest.setStart(start);
		storyInfoRequest.setLength(length);
		
		return StoryApi.getUserStoryList(context, storyInfoRequest);
	}
	
	public static NetResultInfo getVcode(Context context, String phone) {
		GetVcodeRequest getVcodeRequest = new GetVcodeRequest();
		getVcodeRequest.setPhone(phone);
		
		return StoryApi.getVcode(context, getVcodeRequest);
	}
	/**
	 * Signs in on return code 0: the result becomes the current user state, and its string form is
	 * saved for initCurrentUser. Any other code leaves the static state and prefs unchanged.
	 * StoryApi must return a non-null result here.
	 */
	public static CheckVcodeResultInfo checkVcode(Context context, String phone, String vcode) {
		CheckVcodeRequest checkVcodeRequest = new CheckVcodeRequest();
		checkVcodeRequest.setPhone(phone);
		checkVcodeRequest.setVcode(vcode);
		
		CheckVcodeResultInfo myResult = StoryApi.checkVcode(context, checkVcodeRequest);
		if (myResult.getReturnCode() == 0) {
			applyVcodeResult(myResult);
			AppPrefs.setLoginInfo(myResult.toString());
		}
		
		return myResult;
	}
	
	/**
	 * Needs a signed-in user; totalContacts is passed through unchanged.
	 */
	public static NetResultInfo sendStory(Context context, String title, String content,int totalContacts) {
		SendStoryRequest sendStoryRequest = new SendStoryRequest();
		sendStoryRequest.setUserId(currentUser.getUserId());
		sendStoryRequest.setTitle(title);
		sendStoryRequest.setStoryInfo(content);
		sendStoryRequest.setTotalContacts(totalContacts);
		
		return StoryApi.sendStory(context, sendStoryRequest);
	}
	
	/**
	 * Needs a signed-in user; start and length page through the comments of one story.
	 */
	public static CommentInfos[] getCommentList(Context context, int storyId,
			int start, int length) {
		CommentInfoRequest commentInfoRequest = new CommentInfoRequest();
		commentInfoRequest.setUserId(currentUser.getUserId());
		commentInfoRequest.setStoryId(storyId);
		commentInfoRequest.setStart(start);
		commentInfoRequest.setLength(length);
		
		return StoryApi.getCommentList(context, commentInfoRequest);
	}

	public static SendCommentResultInfo sendComment(Context context,
			int storyId, String comment) {
		SendCommentRequest sendCommentRequest = new SendCommentRequest();
		sendCommentRequest.setUserId(currentUser.getUserId());
		sendCommentRequest.setComment(comment);
		sendCommentRequest.setStoryId(storyId);
		
		return StoryApi.sendComment(context, sendCommentRequest);
	}
	
	public static City getMyLocation() {
		return myLocation;
	}

	/**
	 * Stores the location and saves its string form, which City.getMyLocation parses back at
	 * startup. The argument must be non-null, because toString is called on it.
	 */
	public static void setMyLocation(City myLocation){
		Logger.d(logTag, "myLocation:" + myLocation);
		UserManager.myLocation = myLocation;
		AppPrefs.setLocInfo(myLocation.toString());
	}

	/**
	 * Returns a fixed placeholder name when neither a selected nor an effective city exists.
	 */
	public static String getSelectedCityName() {
		return getSelectedCity() != null ? getSelectedCity().getName() : "未知城市"; 
	}

	public static String getMyCityName() {
		return getEffectiveCity() != null ? getEffectiveCity().getName() : "未知城市"; 
	}
	
	/**
	 * Prefers the signed-in user's city over the saved location and returns null when neither
	 * exists. Example: a user with no city plus a saved location returns the location.
	 */
	public static City getEffectiveCity() {
		City effCity = null;
		if (UserManager.currentUser != null && UserManager.currentUser.getCity() != null) {
			effCity = UserManager.currentUser.getCity();
		} else if (myLocation != null) {
			effCity = myLocation;
		}
		return effCity;
	}
	
	public static void setSelectedCity(City selectedCity) {
		UserManager.selectedCity = selectedCity;
	}

	/**
	 * Caches the effective city on its first read. Later changes to the user or location don't
	 * move it until setSelectedCity replaces it; passing null makes the next read resolve it
	 * again.
	 */
	public static City getSelectedCity() {
		if (selectedCity == null) {
			selectedCity = getEffectiveCity();
		}
		return selectedCity;
	}

	public static Integer getFilterId() {
		return filterId;
	}

	public static void setFilterId(Integer filterId) {
		UserManager.filterId = filterId;
	}
	
	/**
	 * Clears only the user and its saved login string. The location, selected city and filter id
	 * remain, so getSelectedCity can still return a city taken from the old user.
	 */
	public static void logout() {
		currentUser = null;
		AppPrefs.setLoginInfo("");
	}
	
	/**
	 * Edits a clone, so currentUser is untouched if the server rejects the change. A null city
	 * keeps the clone's existing city and province ids, and a city without a province keeps the
	 * old province id.
	 */
	public static NetResultInfo updateUserProfile(
			Context context, 
			String nickname,
			int sex, 
			int age, 
			String job,
			City city) {
		
		UserInfo userInfo = currentUser.clone();
		userInfo.setNickname(nickname);
		userInfo.setSex(sex);
		userInfo.setAge(age);
		userInfo.setJob(job);
		if (city != null) {
			userInfo.setCityId(city.getId());
			if (city.getProvice() != null) {
				userInfo.setProvinceId(city.getProvice().getId());
			}
		}
		
		NetResultInfo netResult = StoryApi.sendUserInfo(context, userInfo);
		if (netResult.getReturnCode() == 0) {
			publishUserInfo(userInfo);
		}
		return netResult;
	}
	
	/**
	 * Same clone, send and publish sequence as updateUserProfile, changing only the contact way.
	 */
	public static NetResultInfo updateContactWay(Context context, Integer contactWay) {
		UserInfo userInfo = currentUser.clone();
		userInfo.setContactWay(contactWay);
		
		NetResultInfo netResult = StoryApi.sendUserInfo(context, userInfo);
		if (netResult.getReturnCode() == 0) {
			publishUserInfo(userInfo);
		}
		return netResult;
	}
	
	/**
	 * Wraps the user in a CheckVcodeResultInfo with its own counts, so the saved login string has
	 * the same shape checkVcode stores. The incomplete-profile state is read before applying, so
	 * the posted ToggleFlag carries the state from before the change.
	 */
	public static void publishUserInfo(UserInfo userInfo) {
		CheckVcodeResultInfo checkVcodeResult = new CheckVcodeResultInfo();
		checkVcodeResult.setUserInfo(userInfo);
		checkVcodeResult.setFansNum(userInfo.getFansNum());
		checkVcodeResult.setAttentionNum(userInfo.getAttentionNum());
		checkVcodeResult.setContactsNum(userInfo.getContactsNum());
		
		boolean oldLoginState = isProfileIncomplete();
		applyVcodeResult(checkVcodeResult);
		AppPrefs.setLoginInfo(checkVcodeResult.toString());
		EventBus.getDefault().post(new ToggleFlag(oldLoginState));
	}
	
	/**
	 * Adds the bought gold to the in-memory user; nothing is written to AppPrefs here. Then it
	 * posts ToggleFlag(false) so subscribers refresh.
	 */
	public static void addGold(PriceInfo priceInfo) {
		getCurrentUser().setGold(priceInfo.getGold() + getCurrentUser().getGold());
		ToggleFlag toggle = new ToggleFlag(false);
		EventBus.getDefault().post(toggle);
	}

	public static UserInfo[] getAttentionList(Context context, int flag, int start,
			int length) {
		GetAttentionListRequest request = new GetAttentionListRequest();
		request.setUserId(currentUser.getUserId());
		request.setFlag(flag);
		request.setStart(start);
		request.setLength(length);
		return StoryApi.getAttentionList(context, request);
	}

	/**
	 * Fixed flag 1, with the signed-in user's id and paging values.
	 */
	public static UserInfo[] getContactTable(Context context, int start, int length) {
		GetContactTableRequest request = new GetContactTableRequest();
		request.setUserId(currentUser.getUserId());
		request.setFlag(1);
		request.setStart(start);
		request.setLength(length);
		return StoryApi.getContactTable(context, request);
	}
	
	public static GetContactInfoNetResult getContactInfo(Context context, int friendId, int storyId, int contactWay) {
		GetContactInfoRequest request = new GetContactInfoRequest();
		request.setUserId(currentUser.getUserId());
		request.setFriendId(friendId);
		request.setStoryId(storyId);
		request.setContactWay(contactWay);
		return StoryApi.getContactInfo(context, request);
	}
	
	
	/**
	 * The caller passes only the local part, and a fixed domain is appended. checkEmailVcode
	 * appends the same domain, so both calls must receive the same local part.
	 */
	public static NetResultInfo sendEmailVcode(Context context, String email) {
		GetEmailVcodeRequest request = new GetEmailVcodeRequest();
		request.setUserId(currentUser.getUserId());
		request.setEmail(email + "@qq.com");
		return StoryApi.getEmailVcode(context, request);
	}
	
	public static NetResultInfo checkEmailVcode(Context context ,String email ,String vcode) {
		CheckEmailVcodeRequest request = new CheckEmailVcodeRequest();
		request.setUserId(currentUser.getUserId());
		request.setEmail(email + "@qq.com");
		request.setVcode(vcode);
		return StoryApi.checkEmailVcode(context, request);
	}
	
	public static PriceInfo[] getGoldPriceList(Context context){
		GetGoldPriceListRequest request = new GetGoldPriceListRequest();
		request.setUserId(currentUser.getUserId());
		return StoryApi.getGoldPriceList(context, request);
	}
	
	public static GetPayOrderResultInfo getPayOrderInfo(Context context, int productId){
		GetPayOrderInfoRequest request = new GetPayOrderInfoRequest();
		request.setUserId(currentUser.getUserId());
		request.setProductId(productId);
		return StoryApi.getPayOrderInfo(context, request);
	}
	
	public static NetResultInfo deleteComment(Context context, int storyId,
			int commentId){
		DelCommentRequest request = new DelCommentRequest();
		request.setUserId(getCurrentUser().getUserId());
		request.setStoryId(storyId);
		request.setCommentId(commentId);
		return StoryApi.delComment(context, request);
	}
	
	/**
	 * Copies the reply's three counts onto the returned user object; currentUser is not updated.
	 */
	public static UserInfo getExtendPageInfo(Context context){
		GetExtendPageInfoRequest request = new GetExtendPageInfoRequest();
		request.setUserId(getCurrentUser().getUserId());
		GetExtendPageInfoResultInfo result = StoryApi.getExtendPageInfo(context, request);
		UserInfo userInfo = result.getUserInfo();
		//应该将其他信息包含在UserInfo中
		userInfo.setAttentionNum(result.getAttentionNum());
		userInfo.setFansNum(result.getFansNum());
		userInfo.setContactsNum(result.getContactsNum());
		return userInfo;
	}
	
	/**
	 * Sends the whole StoryInfo with a fixed flag 1 and the signed-in user's id.
	 */
	public static NetResultInfo editStory(Context context,StoryInfo storyInfo){
		EditStoryRequest request = new EditStoryRequest();
		request.setUserId(getCurrentUser().getUserId());
		request.setStoryInfo(storyInfo);
		request.setFlag(1);
		return StoryApi.editStory(context, request);
	}
	
	public static NetResultInfo deleteContact(Context context, int contactId) {
		DelContactinfoRequest request = new DelContactinfoRequest();
		request.setUserId(getCurrentUser().getUserId());
		request.setContactId(contactId);
		return StoryApi.delContactInfo(context, request);
	}
	
	/**
	 * Records the running versionName. isGuide compares against it, so any version change makes
	 * isGuide false again.
	 */
	public static void saveGuideVersion(Context context){
		AppPrefs.setGuideInfo(OSUtil.getVersionName(context));
	}
	
	public static boolean isGuide(Context context){
		String guideVer = AppPrefs.getGuideInfo();
		Logger.d(logTag, "isGuide, guideVer = " + guideVer);
		// True only when a version was saved and it equals the running versionName, ignoring case.
		return !StringUtils.isEmpty((CharSequence) guideVer) && guideVer.equalsIgnoreCase(OSUtil.getVersionName(context));
	}

	public static void dialPhone(Activity ac, String phoneNum) {
		// Hands a tel: URI to the activity that handles ACTION_VIEW for it.
		ac.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNum)));
	}
	
	public static void copyToClipboard(Context ctx, String text) {
		// Uses the older android.text.ClipboardManager API and trims the text first, so text must
		// be non-null.
		ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(text.trim());
	}
	
	public static boolean isProfileIncomplete() {
		// False when signed out; true when signed in and either sex or nickname is null.
		return currentUser != null && (currentUser.getSex() == null || currentUser.getNickname() == null);
	}

}
