/*
 * Keeps the logged-in user, the device location and the story-feed region and filter in static
 * fields, and wraps each server call from RepositoryCollection so pages get ready data.
 * initCurUserInfo restores the user and location from MySharedPreferences at start, checkVcode
 * logs in and logout clears. Most calls build a request object from the current user's id plus
 * their arguments and return the repository result. On a zero return code several also adjust the
 * cached user's counters and pass it to saveUserInfo, which persists it and raises a
 * UserInfoUpdateEvent. Any method that reads curUserInfo's id needs a logged-in user first, or it
 * throws NullPointerException.
 */
package com.vallanex.storyphone.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;

import com.vallanex.storyphone.control.event.UserInfoUpdateEvent;
import com.vallanex.storyphone.model.AcitivityInfo;
import com.vallanex.storyphone.model.CheckEmailVcodeRequest;
import com.vallanex.storyphone.model.CheckVcodeRequest;
import com.vallanex.storyphone.model.CheckVcodeRequest.CheckVcodeResultInfo;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CityOrProvice;
import com.vallanex.storyphone.model.CommentInfoListResultInfo.CommentInfoRequest;
import com.vallanex.storyphone.model.CommentInfos;
import com.vallanex.storyphone.model.ContactInfo;
import com.vallanex.storyphone.model.DataModelManager;
import com.vallanex.storyphone.model.DelCommentRequest;
import com.vallanex.storyphone.model.DelContactinfoRequest;
import com.vallanex.storyphone.model.EditStoryRequest;
import com.vallanex.storyphone.model.ExchangeGiftRequest;
import com.vallanex.storyphone.model.ExchangeGiftRequest.ExchangeGiftResultInfo;
import com.vallanex.storyphone.model.ExchangeGoldRequest;
import com.vallanex.storyphone.model.ExchangeGoldRequest.ExchangeGoldResultInfo;
import com.vallanex.storyphone.model.GetActivityListRequest;
import com.vallanex.storyphone.model.GetAttentionListRequest;
import com.vallanex.storyphone.model.GetContactInfoRequest;
import com.vallanex.storyphone.model.GetContactInfoRequest.GetContactInfoNetResult;
import com.vallanex.storyphone.model.GetContactListByStoryidRequest;
import com.vallanex.storyphone.model.GetContactTableRequest;
import com.vallanex.storyphone.model.GetEmailVcodeRequest;
import com.vallanex.storyphone.model.GetExtendPageInfoRequest;
import com.vallanex.storyphone.model.GetExtendPageInfoRequest.GetExtendPageInfoResultInfo;
import com.vallanex.storyphone.model.GetFriendStoryListRequest;
import com.vallanex.storyphone.model.GetGiftExchangeHistoryRequest;
import com.vallanex.storyphone.model.GetGiftListRequest;
import com.vallanex.storyphone.model.GetGoldPriceListRequest;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest;
import com.vallanex.storyphone.model.GetPayOrderInfoRequest.GetPayOrderResultInfo;
import com.vallanex.storyphone.model.GetUserInfoRequest;
import com.vallanex.storyphone.model.GetVcodeRequest;
import com.vallanex.storyphone.model.GiftExchangeHistoryInfo;
import com.vallanex.storyphone.model.GiftInfo;
import com.vallanex.storyphone.model.MySharedPreferences;
import com.vallanex.storyphone.model.NetResultInfo;
import com.vallanex.storyphone.model.PriceInfo;
import com.vallanex.storyphone.model.Provice;
import com.vallanex.storyphone.model.RepositoryCollection;
import com.vallanex.storyphone.model.SendAttentionRequest;
import com.vallanex.storyphone.model.SendCommentResultInfo;
import com.vallanex.storyphone.model.SendCommentResultInfo.SendCommentRequest;
import com.vallanex.storyphone.model.SendPraiseResultInfo;
import com.vallanex.storyphone.model.SendPraiseResultInfo.SendPraiseRequest;
import com.vallanex.storyphone.model.SendStoryRequest;
import com.vallanex.storyphone.model.SendStoryRequest.SendStoryResultInfo;
import com.vallanex.storyphone.model.StoryInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.model.StoryInfoListResultInfo.StoryInfoRequest;
import com.vallanex.storyphone.model.UserInfo;

import de.greenrobot.event.EventBus;

import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.OSUtil;
import panda.android.libs.util.TextUtil;

//为各个页面提供现成的数据
//注意:所有这个类里面的方法都是同步方法, 调用时需要在子线程里面调用
public class PageDateController {
	private static final String logTag = PageDateController.class.getSimpleName();

	// 用来表示当前用户,以后的请求都要加上这个
	// 对后面用得上的数据缓存
	private static UserInfo curUserInfo = null;
	/**
	 * Last known device location, restored in initCurUserInfo, persisted by setMyLocation and used
	 * by getCurCity when the user has no city.
	 */
	private static City myLocation = null;
	/**
	 * Region the story feed is filtered by; it stays null until it is set, or until
	 * getSelectedCityOrProvice fills it from getCurCity.
	 */
	private static CityOrProvice selectedCityOrProvice;
	/**
	 * Extra filter passed unchanged with each story-list request; it may be null.
	 */
	private static Integer filterId;

	public static UserInfo getCurUserInfo() {
		return curUserInfo;
	}

	/**
	 * Must run before other methods rely on curUserInfo or myLocation. Both are rebuilt from
	 * strings written earlier by checkVcode or saveUserInfo and by setMyLocation, and each is
	 * reset to null when its stored string is empty, as it is after logout.
	 */
	public static void initCurUserInfo() {
		// 登陆用户
		String loginInfo = MySharedPreferences.getLoginInfo();
		if (!TextUtil.isEmpty((CharSequence) loginInfo)) {
			Log.d(logTag, "initCurUserInfo, read last data, loginInfo found");
			// Parses the same text that checkVcode and saveUserInfo write with toString.
			CheckVcodeResultInfo lastLoginInfo = CheckVcodeResultInfo.getCheckVcodeResultInfo(loginInfo);
			applyLoginInfo(lastLoginInfo);
		} else {
			Log.d(logTag, "initCurUserInfo, can not read last loginInfo");
			curUserInfo = null;
		}
		// 位置信息
		String locInfo = MySharedPreferences.getLocInfo();
		if (!TextUtil.isEmpty((CharSequence) locInfo)) {
			Log.d(logTag, "initCurUserInfo, read last data, locInfo = " + locInfo);
			myLocation = City.getMyLocation(locInfo);
		} else {
			Log.d(logTag, "initCurUserInfo, can not read last locInfo");
			myLocation = null;
		}
	}

	/**
	 * 读取登陆信息用到该方法
	 */
	private static void applyLoginInfo(CheckVcodeResultInfo checkVcodeResultInfo) {
		// Replaces the current user with the one in the result. The counters arrive on the result
		// object rather than on its user, so they are copied across. The argument and its user
		// must be non-null.
		curUserInfo = checkVcodeResultInfo.getUserInfo();
		curUserInfo.setAttentionNum(checkVcodeResultInfo.getAttentionNum());
		curUserInfo.setFansNum(checkVcodeResultInfo.getFansNum());
		curUserInfo.setContactsNum(checkVcodeResultInfo.getContactsNum());
	}

	/**
	 * @return 失败的话,返回本地数据;
	 */
	public static StoryInfoAndUserInfos[] getStoryInfoList(Context context, Integer start, Integer length) {
		StoryInfoRequest t = new StoryInfoRequest();
		// The getter is called rather than the field being read, so an unset region falls back to
		// the current city.
		CityOrProvice selectedCityOrProvice = getSelectedCityOrProvice();
		// Type 2 is handled as a City and every other type as a Provice, so the casts rely on that
		// mapping. With no region known yet, neither is sent.
		if (selectedCityOrProvice != null && selectedCityOrProvice.getType() == 2) {
			t.setUserInfo(curUserInfo, null, (City) selectedCityOrProvice, filterId);
		} else {
			t.setUserInfo(curUserInfo, (Provice) selectedCityOrProvice, null, filterId);
		}
		t.setStart(start);
		t.setLength(length);
		// A null from the repository is treated as failure, and the stories held by
		// DataModelManager are returned instead.
		StoryInfoAndUserInfos[] storyInfos = RepositoryCollection.getStoryList(context, t);
		if (storyInfos == null) {
			return DataModelManager.getStoryInfos();
		}
		return storyInfos;
	}

	public static StoryInfoAndUserInfos[] getFriendStoryList(Context context, Integer start, Integer length) {
		GetFriendStoryListRequest t = new GetFriendStoryListRequest();
		t.setUserInfo(curUserInfo);
		t.setStart(start);
		t.setLength(length);
		// Same fallback as the general feed: a null result returns DataModelManager's stories, not
		// friend-only ones.
		StoryInfoAndUserInfos[] storyInfos = RepositoryCollection.getFriendStoryList(context, t);
		if (storyInfos == null) {
			return DataModelManager.getStoryInfos();
		}
		return storyInfos;
	}

	public static SendPraiseResultInfo sendPraise(Context context, Integer storyId) {
		SendPraiseRequest t = new SendPraiseRequest();
		t.setStoryId(storyId);
		// The praise is sent as the logged-in user, so curUserInfo must be set.
		t.setUserId(curUserInfo.getUserId());
		return RepositoryCollection.sendPraise(context, t);
	}

	public static NetResultInfo sendAttention(Context context, UserInfo userInfo, Integer storyId) {
		SendAttentionRequest t = new SendAttentionRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setFriendId(userInfo.getUserId());
		t.setStoryId(storyId);
		// Flag 0 when the target is not yet followed (getAttentioned() is 0) and 1 otherwise, so
		// one call both follows and unfollows.
		if (userInfo.getAttentioned() == 0) {
			t.setFlag(0);
		} else {
			t.setFlag(1);
		}
		NetResultInfo resultInfo = RepositoryCollection.sendAttention(context, t);
		// On success the local follow count moves with the state read before the call: following
		// from 5 gives 6, unfollowing from 5 gives 4. The userInfo argument's own followed state
		// is not changed here.
		if (resultInfo.getReturnCode() == 0) {
			if (userInfo.getAttentioned() == 0) {
				curUserInfo.setAttentionNum(curUserInfo.getAttentionNum() + 1);
			} else {
				curUserInfo.setAttentionNum(curUserInfo.getAttentionNum() - 1);
			}
			saveUserInfo(curUserInfo);
		}
		return resultInfo;
	}

	public static StoryInfoAndUserInfos[] getMyStoryInfoList(Context context, Integer start, Integer length) {
		StoryInfoRequest t = new StoryInfoRequest();
		t.setUserInfo(curUserInfo);
		t.setStart(start);
		t.setLength(length);
		// Unlike the feed methods there is no local fallback, so a null from the repository
		// reaches the caller.
		return RepositoryCollection.getUserStoryList(context, t);
	}

	public static StoryInfoAndUserInfos[] getStoryInfoListOfUser(Context context, UserInfo userInfo, Integer start, Integer length) {
		StoryInfoRequest t = new StoryInfoRequest();
		t.setUserInfo(userInfo);
		t.setStart(start);
		t.setLength(length);
		// Same request as getMyStoryInfoList, but for any given user instead of the logged-in one.
		return RepositoryCollection.getUserStoryList(context, t);
	}

	public static NetResultInfo getVcode(Context context, String phoneNum) {
		GetVcodeRequest t = new GetVcodeRequest();
		t.setPhone(phoneNum);
		return RepositoryCollection.getVcode(context, t);
	}

	public static CheckVcodeResultInfo checkVcode(Context context, String phoneNum, String vcode) {
		CheckVcodeRequest t = new CheckVcodeRequest();
		t.setPhone(phoneNum);
		t.setVcode(vcode);
		// resultInfo must be non-null, since its return code is read directly.
		CheckVcodeResultInfo resultInfo = RepositoryCollection.checkVcode(context, t);
		// Only a zero return code logs in. The user becomes current, and the whole result is
		// stored as text for initCurUserInfo to parse on the next start.
		if (resultInfo.getReturnCode() == 0) {
			applyLoginInfo(resultInfo);
			MySharedPreferences.setLoginInfo(resultInfo.toString());
		}
		return resultInfo;
	}

	public static SendStoryResultInfo sendStory(Context context, String title, String storyInfo, int totalcontact) {
		SendStoryRequest t = new SendStoryRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setTitle(title);
		t.setStoryInfo(storyInfo);
		t.setTotalContacts(totalcontact);
		SendStoryResultInfo resultInfo = RepositoryCollection.sendStory(context, t);
		// A successful post adds one to the cached story count and persists it.
		if (resultInfo.getReturnCode() == 0) {
			curUserInfo.setStoryNum(curUserInfo.getStoryNum() + 1);
			saveUserInfo(curUserInfo);
		}
		return resultInfo;
	}

	public static CommentInfos[] getCommentInfos(Context context, int storyId, int start, int length) {
		CommentInfoRequest t = new CommentInfoRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setStoryId(storyId);
		t.setStart(start);
		t.setLength(length);
		return RepositoryCollection.getCommentList(context, t);
	}

	public static SendCommentResultInfo sendComment(Context context, int storyId, String comment) {
		SendCommentRequest t = new SendCommentRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setComment(comment);
		t.setStoryId(storyId);
		return RepositoryCollection.sendComment(context, t);
	}

	public static City getMyLocation() {
		return myLocation;
	}

	public static void setMyLocation(City myLocation) {
		Log.d(logTag, "myLocation:" + myLocation);
		PageDateController.myLocation = myLocation;
		// The argument must be non-null. Its toString text is what initCurUserInfo later hands to
		// City.getMyLocation.
		MySharedPreferences.setLocInfo(myLocation.toString());
	}

	public static String getSelectedCityName() {
		if (getSelectedCityOrProvice() != null) {
			return getSelectedCityOrProvice().getName();
		}
		// Fixed placeholder name, returned when no region is known yet.
		return "未知城市";
	}

	public static String getCurCityName() {
		if (getCurCity() != null) {
			return getCurCity().getName();
		}
		return "未知城市";
	}

	public static City getCurCity() {
		// The logged-in user's own city takes priority. The stored device location is used only
		// when there is no user or the user has no city, and null results when neither exists.
		if (curUserInfo != null && curUserInfo.getCity() != null) {
			return curUserInfo.getCity();
		} else if (myLocation != null) {
			return myLocation;
		} else {
			return null;
		}
	}

	public static void setSelectedCityOrProvice(CityOrProvice selectedCityOrProvice) {
		PageDateController.selectedCityOrProvice = selectedCityOrProvice;
	}

	public static CityOrProvice getSelectedCityOrProvice() {
		// The first read with nothing selected takes the current city and keeps it, so a later
		// change of user or location does not move the selection until setSelectedCityOrProvice is
		// called. While getCurCity still returns null, each call tries again.
		if (selectedCityOrProvice == null) {
			selectedCityOrProvice = getCurCity();
		}
		return selectedCityOrProvice;
	}

	public static Integer getFilterId() {
		return filterId;
	}

	public static void setFilterId(Integer filterId) {
		PageDateController.filterId = filterId;
	}

	public static void logout() {
		// Clears the user in memory and writes an empty login string, which initCurUserInfo treats
		// as no saved login.
		curUserInfo = null;
		MySharedPreferences.setLoginInfo("");
	}

	public static NetResultInfo updateUserProfile(Context context, String nickname, int sex, int age, String job, City city) {
		// Changes are made on a clone, so curUserInfo stays as it was if the server rejects them.
		// Only a zero return code makes the clone current through saveUserInfo.
		UserInfo updatedUserInfo = curUserInfo.clone();
		updatedUserInfo.setNickname(nickname);
		updatedUserInfo.setSex(sex);
		updatedUserInfo.setAge(age);
		updatedUserInfo.setJob(job);
		// A null city leaves the city and province ids as they were. A city without a province
		// updates only the city id.
		if (city != null) {
			updatedUserInfo.setCityId(city.getId());
			if (city.getProvice() != null) {
				updatedUserInfo.setProvinceId(city.getProvice().getId());
			}
		}

		NetResultInfo resultInfo = RepositoryCollection.sendUserInfo(context, updatedUserInfo);
		if (resultInfo.getReturnCode() == 0) {
			saveUserInfo(updatedUserInfo);
		}
		return resultInfo;
	}

	public static NetResultInfo updateContactWay(Context context, Integer contactWay) {
		// Same clone-then-save pattern as updateUserProfile, changing only the contact way.
		UserInfo updatedUserInfo = curUserInfo.clone();
		updatedUserInfo.setContactWay(contactWay);

		NetResultInfo resultInfo = RepositoryCollection.sendUserInfo(context, updatedUserInfo);
		if (resultInfo.getReturnCode() == 0) {
			saveUserInfo(updatedUserInfo);
		}
		return resultInfo;
	}

	public static UserInfo getUserInfo(Context context, int userId) {
		GetUserInfoRequest t = new GetUserInfoRequest();
		t.setUserId(userId);
		// Fetches another user's info without touching the cached current user.
		return RepositoryCollection.getUserInfo(context, t);
	}

	public static void saveUserInfo(UserInfo useInfo) {
		// Wraps the user in the same shape as a login result, so initCurUserInfo can parse the
		// stored text back.
		CheckVcodeResultInfo info = new CheckVcodeResultInfo();
		info.setUserInfo(useInfo);
		info.setFansNum(useInfo.getFansNum());
		info.setAttentionNum(useInfo.getAttentionNum());
		info.setContactsNum(useInfo.getContactsNum());
		//设置前保存旧的状态
		boolean oldProfileInComplete = PageDateController.isProfileIncomplete();
		applyLoginInfo(info);
		MySharedPreferences.setLoginInfo(info.toString());
		UserInfoUpdateEvent event = new UserInfoUpdateEvent(oldProfileInComplete);
		EventBus.a().c(event);
	}

	public static void addGold(PriceInfo priceInfo) {
		// Adds the bought amount to the cached balance, e.g. 100 on top of 250 gives 350. The
		// change is made in memory only and is not written to MySharedPreferences.
		Integer newGold = priceInfo.getGold() + curUserInfo.getGold();
		curUserInfo.setGold(newGold);
		UserInfoUpdateEvent event = new UserInfoUpdateEvent(false);
		EventBus.a().c(event);
	}

	public static UserInfo[] getAttentionList(Context context, int flag, int start, int length) {
		GetAttentionListRequest t = new GetAttentionListRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setFlag(flag);
		t.setStart(start);
		t.setLength(length);
		return RepositoryCollection.getAttentionList(context, t);
	}

	public static ContactInfo[] getContactTable(Context context, int start, int length) {
		GetContactTableRequest t = new GetContactTableRequest();
		t.setUserId(curUserInfo.getUserId());
		// The contact table request always uses flag 0.
		t.setFlag(0);
		t.setStart(start);
		t.setLength(length);
		return RepositoryCollection.getContactTable(context, t);
	}

	public static ContactInfo[] getContactListByStoryId(Context context, int storyId, int start, int length) {
		GetContactListByStoryidRequest t = new GetContactListByStoryidRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setStoryId(storyId);
		t.setStart(start);
		t.setLength(length);
		return RepositoryCollection.getContactListByStoryid(context, t);
	}

	public static GetContactInfoNetResult getContactInfo(Context context, int friendid, int storyId, int contactway) {
		GetContactInfoRequest t = new GetContactInfoRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setFriendId(friendid);
		t.setStoryId(storyId);
		t.setContactWay(contactway);
		GetContactInfoNetResult result = RepositoryCollection.getContactInfo(context, t);
		// A successful lookup counts as one more contact for the current user and is persisted.
		if (result.getReturnCode() == 0) {
			curUserInfo.setContactsNum(curUserInfo.getContactsNum() + 1);
			saveUserInfo(curUserInfo);
		}
		return result;
	}

	public static NetResultInfo getEmailVcode(Context context, String email) {
		GetEmailVcodeRequest t = new GetEmailVcodeRequest();
		t.setUserId(curUserInfo.getUserId());
		// A fixed domain suffix is appended, so callers pass only the part before the at sign.
		// checkEmailVcode appends the same suffix, so both requests name one address.
		t.setEmail(email + "@qq.com");
		return RepositoryCollection.getEmailVcode(context, t);
	}

	public static NetResultInfo checkEmailVcode(Context context, String email, String vcode) {
		CheckEmailVcodeRequest t = new CheckEmailVcodeRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setEmail(email + "@qq.com");
		t.setVcode(vcode);
		return RepositoryCollection.checkEmailVcode(context, t);
	}

	public static PriceInfo[] getGoldPriceList(Context context) {
		GetGoldPriceListRequest t = new GetGoldPriceListRequest();
		t.setUserId(curUserInfo.getUserId());
		return RepositoryCollection.getGoldPriceList(context, t);
	}

	public static GiftInfo[] getGiftList(Context context, int start, int length) {
		GetGiftListRequest t = new GetGiftListRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setStart(start);
		t.setLength(length);
		return RepositoryCollection.getGiftList(context, t);
	}

	public static GiftExchangeHistoryInfo[] getGiftExchangeHistory(Context context, int start, int length) {
		GetGiftExchangeHistoryRequest t = new GetGiftExchangeHistoryRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setStart(start);
		t.setLength(length);
		return RepositoryCollection.getGiftExchangeHistory(context, t);
	}

	public static ExchangeGiftResultInfo exchangeGift(Context context, Integer giftId, String name, String phone, String address) {
		ExchangeGiftRequest t = new ExchangeGiftRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setGiftId(giftId);
		t.setName(name);
		t.setPhone(phone);
		t.setAddress(address);
		// The entered name, phone and address are stored before the request runs, so
		// getAddressInfo can offer them next time whether or not the exchange succeeds.
		MySharedPreferences.setAddressInfo(t.toString());
		ExchangeGiftResultInfo exchangeGiftResultInfo = RepositoryCollection.exchangeGift(context, t);
		if (exchangeGiftResultInfo.getReturnCode() == 0) {
			// The score is replaced with the server's value rather than adjusted locally. This
			// path updates memory and raises the event without persisting.
			curUserInfo.setScore(exchangeGiftResultInfo.getScore());
			EventBus.a().c(new UserInfoUpdateEvent(false));
		}
		return exchangeGiftResultInfo;
	}

	public static AcitivityInfo[] getActivityList(Context context) {
		GetActivityListRequest t = new GetActivityListRequest();
		t.setUserId(curUserInfo.getUserId());
		// Requests one fixed page: start 0, length 200.
		t.setStart(0);
		t.setLength(200);
		return RepositoryCollection.getActivityList(context, t);
	}

	public static ExchangeGiftRequest getAddressInfo() {
		String info = MySharedPreferences.getAddressInfo();
		Log.d(logTag, "getAddressInfo, addressInfo = " + info);
		// Empty storage means no address was ever saved, and null is returned.
		if (TextUtil.isEmpty((CharSequence) info)) {
			return null;
		} else {
			return ExchangeGiftRequest.getExchangeGiftRequest(info);
		}
	}

	public static GetPayOrderResultInfo getPayOrderInfo(Context context, int productId) {
		GetPayOrderInfoRequest t = new GetPayOrderInfoRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setProductId(productId);
		return RepositoryCollection.getPayOrderInfo(context, t);
	}

	public static NetResultInfo delComment(Context context, int storyId, int commentId) {
		DelCommentRequest t = new DelCommentRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setStoryId(storyId);
		t.setCommentId(commentId);
		return RepositoryCollection.delComment(context, t);
	}

	public static UserInfo getExtendPageInfo(Context context) {
		GetExtendPageInfoRequest t = new GetExtendPageInfoRequest();
		t.setUserId(curUserInfo.getUserId());
		GetExtendPageInfoResultInfo getExtendPageInfoResultInfo = RepositoryCollection.getExtendPageInfo(context, t);
		// The counters are copied onto the returned user only, and curUserInfo is left untouched.
		// The repository result must be non-null.
		UserInfo userInfo = getExtendPageInfoResultInfo.getUserInfo();
		userInfo.setAttentionNum(getExtendPageInfoResultInfo.getAttentionNum());
		userInfo.setFansNum(getExtendPageInfoResultInfo.getFansNum());
		userInfo.setContactsNum(getExtendPageInfoResultInfo.getContactsNum());
		return userInfo;
	}

	public static NetResultInfo editStory(Context context, StoryInfo storyInfo) {
		EditStoryRequest t = new EditStoryRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setStoryInfo(storyInfo);
		// Sent with flag 1. A successful edit reduces the cached story count by one.
		t.setFlag(1);
		NetResultInfo resultInfo = RepositoryCollection.editStory(context, t);
		if (resultInfo.getReturnCode() == 0) {
			// 更新本地用户的状态
			curUserInfo.setStoryNum(curUserInfo.getStoryNum() - 1);
			saveUserInfo(curUserInfo);
		}
		return resultInfo;
	}

	public static NetResultInfo delContactInfo(Context context, int contactId) {
		DelContactinfoRequest t = new DelContactinfoRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setContactId(contactId);
		return RepositoryCollection.delContactInfo(context, t);
	}

	public static ExchangeGoldResultInfo exchangeGold(Context context, String vcode) {
		ExchangeGoldRequest t = new ExchangeGoldRequest();
		t.setUserId(curUserInfo.getUserId());
		t.setVcode(vcode);
		ExchangeGoldResultInfo resultInfo = RepositoryCollection.exchangeGold(context, t);
		if (resultInfo.getReturnCode() == 0) {
			// The balance is overwritten with the server's total, unlike addGold, which adds
			// locally.
			curUserInfo.setGold(resultInfo.getGold());
			saveUserInfo(curUserInfo);
		}
		return resultInfo;
	}

	public static void saveGuideVersion(Context context) {
		// Stores the running app's version name, which isGuide compares against.
		MySharedPreferences.setGuideInfo(OSUtil.getVersionName(context));
	}

	public static boolean isGuide(Context context) {
		String guideInfo = MySharedPreferences.getGuideInfo();
		Log.d(logTag, "isGuide, guideVer = " + guideInfo);
		if (TextUtil.isEmpty((CharSequence) guideInfo)) {
			return false;
		} else {
			// True only when the stored version matches the running one ignoring case, e.g. stored
			// "1.2" and running "1.2". A new version name makes it false again.
			return guideInfo.equalsIgnoreCase(OSUtil.getVersionName(context));
		}
	}

	public static void callPhone(Activity activity, String phoneNum) {
		String uri = "tel:" + phoneNum;
		// Uses ACTION_VIEW on a tel: URI, and the number is appended without encoding.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		activity.startActivity(intent);
	}

	public static void openQQChat(Activity activity, String qqnum) {
		String qqUrl = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1", qqnum);// 这里填QQ号

		try {
			// startActivity throws when no installed app handles this chat URI scheme, which leads
			// to the catch below.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
		} catch (Exception e) {
			// 打开聊天界面失败时,把QQ号复制到剪切板
			@SuppressWarnings("deprecation")
			ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// The trimmed number goes to the clipboard, while the message shows it as it was
			// passed.
			cmb.setText(qqnum.trim());
			DevUtil.showInfo(activity, String.format("QQ号（%s）已经复制", qqnum));
		}
	}
	
	
	public static boolean isProfileIncomplete() {
		// False when nobody is logged in; otherwise true when either sex or nickname is missing.
		return curUserInfo != null && (curUserInfo.getSex() == null || curUserInfo.getNickname() == null);
	}
}
