/*
 * Turns a JSON response into a typed result chosen by an integer action code. jsonToMpdel is the
 * single entry point: its switch hands the JsonObject to one private parser, which reads the whole
 * response or its "body" or "data" member and binds it with Gson or fastjson. The return type is
 * Object, so each caller must know what its code yields: a Parcelable bean, a list of beans, a
 * String, or the raw JsonObject. The parsers keep no shared state, and each Gson use creates its
 * own Gson instance.
 */
package com.galrafen.yun.util;

import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galrafen.yun.bean.AppFeaturesBean;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.Card4GInfoBean;
import com.galrafen.yun.bean.Card4GInfoBean2;
import com.galrafen.yun.bean.Card4gOrderInfoBean;
import com.galrafen.yun.bean.Card4gOrderInfoBean2;
import com.galrafen.yun.bean.CloudNewBean;
import com.galrafen.yun.bean.ComprehensiveBean;
import com.galrafen.yun.bean.DeviceBatchBean;
import com.galrafen.yun.bean.DeviceBindedUserInfoBean;
import com.galrafen.yun.bean.DeviceGroupInfo;
import com.galrafen.yun.bean.FindDevPswResultBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.FourElementInfo;
import com.galrafen.yun.bean.GeneralResponseBean;
import com.galrafen.yun.bean.GeneralResponseBean2;
import com.galrafen.yun.bean.H5PayURL;
import com.galrafen.yun.bean.HttpResultQueryAccount;
import com.galrafen.yun.bean.HttpResultShareRuleListBean;
import com.galrafen.yun.bean.HttpResultShareUserListBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.bean.OtherBindInfo;
import com.galrafen.yun.bean.OurDeviceInfoBean;
import com.galrafen.yun.bean.PayMerchantInfoBean;
import com.galrafen.yun.bean.PrepayIdBean;
import com.galrafen.yun.bean.ServerNotifyBean;
import com.galrafen.yun.bean.TrafficPackageBean;
import com.galrafen.yun.bean.TransDeviceBean;
import com.galrafen.yun.bean.VerificationCodeImageInfoBean;
import com.galrafen.yun.bean.VerificationCodeTokenInfoBean;
import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.bean.YunInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class JSONModelingUtil {

	// Maps an HTTP action code to the model parsed from its JSON response; unknown codes give null
	public static Object jsonToMpdel(int action, JsonObject js) {
		// value stays null for codes the switch does not list, and also when the chosen parser
		// finds no body and returns null.
		Object value = null;
		switch (action) {
		case 20579:
		{
			value = parseYunInfo(js);
			break;
		}
		case 65721:
		case 65722:
		{
			value = loginThirdParty(js);
			break;
		}
		// For every code in this group fastjson binds the whole response, not only its body, into
		// GeneralResponseBean.
		case 20622:
		case 20623:
		case 20624:
		case 20629:
		case 20631:
		case 20821:
		case 20824:
		case 20873:
		case 65539:
		case 65540:
		case 65541:
		case 65549:
		case 65554:
		case 65564:
		case 65596:
		case 65597:
		case 65668:
		case 65682:
		case 65683:
		case 65697:
		case 65724:
		case 65817:
		{
			value = GeneralResponseBean(js);
			break;
		}
		case 20626:
		{
			value = parseOtherBindInfo(js);
			break;
		}

		// This code and the four in the next group go to the same parser, so all five yield an
		// AuthCodeBean.
		case 20625:
		{
			value = parseAuthCodeBean(js);
			break;
		}
		case 20628:
		case 20630:
		case 65538:
		case 65548:
		{
			value = parseAuthCodeBean(js);
			break;
		}
		case 65558:
		{
			value = HttpResultShareRuleBean(js);
			break;
		}
		case 20753:
		{
			value = HttpResult4GFlowBean(js);
			break;
		}

		case 20754:
		{
			value = HttpResult4Gurl(js);
			break;
		}
		case 65670:
		{
			value = HttpResultCardInfoBean(js);
			break;
		}
		case 65677:
		{
			value = HttpResultCardPrepayidBean(js);
			break;
		}
		case 65562:
		{
			value = HttpResultsurplusShareUsed_Total(js);
			break;
		}
		case 65563:
		case 65604:
		{
			value = HttpResultsurplusEditToken(js);
			break;
		}
		case 65600:
		{
			value = parseSharedUserInfoBean(js);
			break;
		}
		case 1048658:
		{
			value = parseDeviceBindedUserInfoBean(js);
			break;
		}
		case 65816:
		{
			value = queryAccountResultBean(js);
			break;
		}
		case 65622:
		case 69638:
		{
			value = HttpResultUpdataVersion(js);
			break;
		}
		case 20810:
		case 69651:
		{
			value = HttpResultUpdataVersion2(js);
			break;
		}
		case 65662:
		{
			value = HttpResultOurDeviceInfoBean(js);
			break;
		}

		// Unlike the GeneralResponseBean group, the whole response is bound with Gson into
		// GeneralResponseBean2.
		case 65680:
		{
			value = GeneralResponseBean2(js);
			break;

		}
		case 65678: 
		{
			value = HttpResultPayMerchantInfoBean(js);
			break;
		}
		case 65681:
		{
			value = HttpResultCard4GOrderBean(js);
			break;
		}
		case 65694:
		{
			value = HttpResultEastCardInfoBean(js);
			break;
		}
		case 65729:
		{
			value = getBaseUrl(js);
			break;
		}
		case 1048688:
		{
			value = parseCloudInfo(js);
			js.toString();
			break;
		}
		case 65633:
		{
			value = serverNotify(js);
			break;
		}
		case 20874:
		{
			// Yields the transferToken string from the body; a body without transferToken makes
			// get return null and getAsString throw a NullPointerException.
			if (js.has("body")) {

				value = js.getAsJsonObject("body").get("transferToken").getAsString();
			}

			break;
		}
		case 65675:
		case 65684:
		{
			value = trafficPackageBean(js);
			break;
		}
		case 65634:
		{
			value = deviceBatch(js);
			break;
		}
		case 20822:
		{
        value = parseGetGroupDevice(js);
			break;
		}
		case 65627:
		{
			value = fourElementInfo(js);
			break;
		}
		case 65628:
		{
			value = licenseInfo(js);
			break;
		}
		case 20875:
		{
			value = parseTransDevice(js);
			break;
		}
		// fastjson binds the string form of the whole response into DeviceGroupInfo, inline rather
		// than through a helper.
		case 66816:
		{
			js.toString();
			value = JSON.parseObject(js.toString(), DeviceGroupInfo.class);
			break;
		}
		// Both codes give the same GeneralResponseBean as the large group above, parsed inline
		// from the whole response.
		case 66817:
		case 66818:
		{
			js.toString();
			value = JSON.parseObject(js.toString(), GeneralResponseBean.class);
			break;
		}
		case 20756:
		{
			value = getVerificationCodeToken(js);
			break;
		}
		case 20755:
		{
			value = getVerificationCodeImageInfo(js);
			break;
		}
		case 66048:
		{
			value = findDevPswResultBean(js);
			break;
		}
		case 65635:
		{
			value = parseFirmwareUpgradeBean(js);
			break;
		}
		case 65640:
		{
			value = parseDeleteSharedDeviceResultBean(js);
			break;
		}
		case 20771:{
			js.toString();
			value = parseAppFeatures(js);
			break;
		}
		default:
			break;
		}
		return value;
	}

	/**
	 * Gson binds the body object into AppFeaturesBean; a response without a body gives null.
	 */
	private static Parcelable parseAppFeatures(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			parcelable = new Gson().fromJson(js.getAsJsonObject("body").toString(), AppFeaturesBean.class);
		}
		return parcelable;
	}

	/**
	 * js.get serialises the body whatever its JSON kind, so whether it fits FirmwareUpgradeBean is
	 * left to fastjson.
	 */
	private static FirmwareUpgradeBean parseFirmwareUpgradeBean(JsonObject js) {
		FirmwareUpgradeBean bean = null;
		if (js.has("body")) {
			bean = JSON.parseObject(js.get("body").toString(), FirmwareUpgradeBean.class);
		}
		return bean;
	}

	private static Parcelable getVerificationCodeImageInfo(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			parcelable = new Gson().fromJson(js.getAsJsonObject("body").toString(), VerificationCodeImageInfoBean.class);
		}
		return parcelable;
	}

	private static Parcelable getVerificationCodeToken(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			parcelable = new Gson().fromJson(js.getAsJsonObject("body").toString(), VerificationCodeTokenInfoBean.class);
		}
		return parcelable;
	}

	/**
	 * Reads the whole response rather than its body.
	 */
	private static Parcelable findDevPswResultBean(JsonObject js) {
		return JSON.parseObject(js.toString(), FindDevPswResultBean.class);
	}

	/**
	 * Returns the response unchanged, so callers of this code receive the JsonObject itself.
	 */
	private static JsonElement parseDeleteSharedDeviceResultBean(JsonObject js) {
		return js;
	}

	/**
	 * Reads the "data" array, not "body"; a missing array gives an empty list instead of null, so
	 * callers can iterate it directly. The TypeToken keeps the element type that erasure would
	 * otherwise lose.
	 */
	private static ArrayList<TrafficPackageBean> trafficPackageBean(JsonObject js) {
		ArrayList<TrafficPackageBean> ArrayList = null;
		if (js.has("data")) {
			Gson gson = new Gson();
			ArrayList = gson.fromJson(	js.getAsJsonArray("data"),
					new TypeToken<ArrayList<TrafficPackageBean>>() {
					}.getType());
		} else {
			ArrayList = new ArrayList<TrafficPackageBean>();
		}
		return ArrayList;
	}

	// Every id in the body array is put into the map with the value "0"
	private static Parcelable deviceBatch(JsonObject js) {
		// The body must be present and an array: without it ja is null and ja.size() throws. Each
		// element must be a primitive for getAsString. Example: body ["a","b","a"] gives the map
		// {a=0, b=0}, because duplicate ids collapse into one key.
		JsonArray ja = js.getAsJsonArray("body");
		DeviceBatchBean bean = new DeviceBatchBean();
		bean.setMap(new HashMap<String, String>());
		for (int i = 0; i < ja.size(); i++) {

			bean.getMap().put(ja.get(i).getAsString(), "0");
		}
		return bean;

	}

	/**
	 * Gson binds the body into BaseUrlBean; a missing body gives null.
	 */
	private static Parcelable getBaseUrl(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			Gson gson = new Gson();
			parcelable = gson.fromJson(js.getAsJsonObject("body").toString(),
					BaseUrlBean.class);
		} else {
			parcelable = null;
		}
		return parcelable;
	}

	private static Parcelable parseCloudInfo(JsonObject js) {
		Parcelable parcelable = null;

		if (js.has("body")) {
			Gson gson = new Gson();
			// Gson binds the JsonObject tree directly, without a round trip through a string.
			parcelable = gson.fromJson(js.getAsJsonObject("body"),
					CloudNewBean.class);
		} else {
			parcelable = null;
		}

		return parcelable;
	}

	/**
	 * fastjson binds the body into YunInfoBean; null without a body.
	 */
	private static Parcelable parseYunInfo(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			parcelable = JSON.parseObject(js.getAsJsonObject("body").toString(),
					YunInfoBean.class);
		}
		return parcelable;
	}


	/**
	 * Same body-or-null pattern, binding into OtherBindInfo.
	 */
	private static Parcelable parseOtherBindInfo(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			parcelable = JSON.parseObject(js.getAsJsonObject("body").toString(),
					OtherBindInfo.class);
		} else {
			parcelable = null;
		}
		return parcelable;
	}

	/**
	 * There is no check for a body here. A missing body makes js.get return null, and toString
	 * then throws a NullPointerException.
	 */
	private static Parcelable HttpResultUpdataVersion2(JsonObject js) {
		Parcelable parcelable = null;
		parcelable = JSON.parseObject(js.get("body").toString(),
				ComprehensiveBean.class);
		return parcelable;
	}

	/**
	 * Unlike the sibling list parsers that read "data", this one reads the "body" array. A missing
	 * body gives an empty list.
	 */
	private static ArrayList<PayMerchantInfoBean> HttpResultPayMerchantInfoBean(JsonObject js) {
		ArrayList<PayMerchantInfoBean> ArrayList = null;
		if (js.has("body")) {
			Gson gson = new Gson();
			ArrayList = gson.fromJson(	js.getAsJsonArray("body"),
					new TypeToken<ArrayList<PayMerchantInfoBean>>() {
					}.getType());
		} else {
			ArrayList = new ArrayList<PayMerchantInfoBean>();
		}
		return ArrayList;
	}

	/**
	 * Reads the "data" array; a missing array gives an empty list.
	 */
	private static ArrayList<Card4gOrderInfoBean> HttpResultCard4GOrderBean(JsonObject js) {
		ArrayList<Card4gOrderInfoBean> ArrayList = null;
		if (js.has("data")) {
			Gson gson = new Gson();
			ArrayList = gson.fromJson(	js.getAsJsonArray("data"),
					new TypeToken<ArrayList<Card4gOrderInfoBean>>() {
					}.getType());
		} else {
			ArrayList = new ArrayList<Card4gOrderInfoBean>();
		}
		return ArrayList;
	}

	/**
	 * fastjson binds the whole response, so the bean sees the top-level fields.
	 */
	private static Parcelable GeneralResponseBean(JsonObject js) {
		Parcelable parcelable = null;
		parcelable = JSON.parseObject(js.toString(),
				GeneralResponseBean.class);
		return parcelable;
	}

	private static Parcelable GeneralResponseBean2(JsonObject js) {
		Parcelable parcelable = null;
		Gson gson = new Gson();
		parcelable = gson.fromJson(js,
				GeneralResponseBean2.class);
		return parcelable;
	}

	// 登录解析
	private static Parcelable loginThirdPartyHasBody(JsonObject js) {
		Parcelable parcelable = null;
		if (js.has("body")) {
			parcelable = JSON.parseObject(js.getAsJsonObject("body")
					.toString(), LoginThirdParty.class);
		} else {
			parcelable = null;
		}
		return parcelable;
	}

	/**
	 * Both login codes come here; Gson binds the whole response tree into LoginThirdParty.
	 */
	private static Parcelable loginThirdParty(JsonObject js) {
		Parcelable parcelable = null;
		Gson gson = new Gson();
		parcelable = gson.fromJson(js,
				LoginThirdParty.class);
		return parcelable;
	}

	// Parses the body if present, otherwise the whole response
	private static AuthCodeBean parseAuthCodeBean(JsonObject js) {
		// Example: {"code":0,"body":{...}} parses only the inner object, while {"code":0} parses
		// the top level itself, so bean fields at either level are filled.
		JsonElement jE = js;
		if (js.has("body")) {
			jE = js.get("body");
		}
		return JSON.parseObject(jE.toString(), AuthCodeBean.class);
	}

	/**
	 * fastjson's parseArray gives a raw List of OurDeviceInfoBean; a missing body gives an empty
	 * ArrayList instead.
	 */
	private static List HttpResultOurDeviceInfoBean(JsonObject js) {

		if (js.has("body")) {
			return JSON.parseArray(js.get("body").toString(),
					OurDeviceInfoBean.class);
		}
		else
		{
			return new ArrayList<OurDeviceInfoBean>();
		}
	}

	/**
	 * The raw ArrayList variable receives Gson's result unchecked and is returned as
	 * ArrayList<VirtuaDeviceBean>; a missing body gives an empty list.
	 */
	private static ArrayList<VirtuaDeviceBean> parseGetGroupDevice(JsonObject js) {
		ArrayList arrylist;
		if (js.has("body")) {
			Gson gson = new Gson();
			arrylist = gson.fromJson(js.getAsJsonArray("body"),
					new TypeToken<ArrayList<VirtuaDeviceBean>>() {
			}.getType());
		}
		else {
			arrylist = new ArrayList<VirtuaDeviceBean>();
		}
		return arrylist;
	}

	/**
	 * The devices sit two levels deep, in body.resp. If either level is missing the result is an
	 * empty list, never null.
	 */
	private static ArrayList<TransDeviceBean> parseTransDevice(JsonObject js) {
		ArrayList arrylist;
		if (js.has("body")) {
			Gson gson = new Gson();
			JsonObject jo = js.getAsJsonObject("body");
			if (jo.has("resp")) {
				JsonArray  ja = jo.getAsJsonArray("resp");

				arrylist = gson.fromJson(ja.toString(),
						new TypeToken<ArrayList<TransDeviceBean>>() {
				}.getType());
			}
			else{
				arrylist = new ArrayList<TransDeviceBean>();
			}
		}
		else {
			arrylist = new ArrayList<TransDeviceBean>();
		}
		return arrylist;
	}


	/**
	 * Binds the whole response into HttpResultShareUserListBean.
	 */
	private static Parcelable parseSharedUserInfoBean(JsonObject js) {
		return JSON.parseObject(js.toString(), HttpResultShareUserListBean.class);
	}

	private static Parcelable HttpResultShareRuleBean(JsonObject js) {

		HttpResultShareRuleListBean bean = JSON.parseObject(js.toString(),
				HttpResultShareRuleListBean.class);

		// fromatRule runs on the parsed bean before it is handed back, so callers get the bean
		// after that step.
		bean.fromatRule();
		return bean;

	}

	// Newest notification (largest beginTime) first
	private static ArrayList<ServerNotifyBean> serverNotify(JsonObject js) {
		// getAsJsonArray gives null when there is no body; the ja != null guard in the loop then
		// yields an empty list.
		JsonArray ja = js.getAsJsonArray("body");

		ArrayList<ServerNotifyBean> an = new ArrayList<>();
        for(int i = 0; ja != null && i < ja.size(); i++){
			JsonObject js1 = ja.get(i).getAsJsonObject();
			ServerNotifyBean snb =JSON.parseObject(js1.toString(), ServerNotifyBean.class);
			an.add(snb);
        }
		
		// Each beginTime must be a decimal string, because Long.parseLong throws on null or
		// non-digits. The comparator compares rhs to lhs, which reverses the order: for beginTime
		// "100" and "300", "300" sorts first.
		Collections.sort(an,new Comparator<ServerNotifyBean>(){

			@Override
			public int compare(ServerNotifyBean lhs, ServerNotifyBean rhs) {
				return Long.valueOf(Long.parseLong(rhs.beginTime)).compareTo(Long.valueOf(Long.parseLong(lhs.beginTime)));
			}
        	
        });
        return an;
	}

	// Returns "used/total", where used is total minus the remaining count
	private static String HttpResultsurplusShareUsed_Total(JsonObject js) {
		// count and total must be integer strings inside the body. Example: total 10 and count 3
		// give "7/10". A count above total gives a negative first part.
		String sumCount = js.get("body").getAsJsonObject().get("count")
				.getAsString();
		String countAll = js.get("body").getAsJsonObject().get("total")
				.getAsString();
		return String.valueOf(Integer.parseInt(countAll)
				- Integer.parseInt(sumCount))
				+ "/" + countAll;

	}

	/**
	 * The body must hold a token member, otherwise get returns null and getAsString throws.
	 */
	private static String HttpResultsurplusEditToken(JsonObject js) {
		return js.get("body").getAsJsonObject().get("token").getAsString();
	}

	/**
	 * Binds the whole response into HttpResultQueryAccount.
	 */
	private static Parcelable queryAccountResultBean(JsonObject js) {
		js.toString();
		return JSON.parseObject(js.toString(), HttpResultQueryAccount.class);
	}

	/**
	 * A body is required; without one, js.get returns null and toString throws.
	 */
	private static Parcelable parseDeviceBindedUserInfoBean(JsonObject js) {
		Parcelable parcelableObject = null;
		parcelableObject = JSON.parseObject(js.get("body").toString(), DeviceBindedUserInfoBean.class);
		return parcelableObject;
	}

	/**
	 * The card type is set even when the body is missing, so an empty bean still carries
	 * TianjiOnlineCard.
	 */
	private static Parcelable HttpResultCardInfoBean(JsonObject js) {

		Card4GInfoBean2 card4GInfoBean2 = null;
		if (js.has("body")) {
			Gson gson = new Gson();
			card4GInfoBean2 = gson.fromJson(js.getAsJsonObject("body"),
					Card4GInfoBean2.class);
		} else {
			card4GInfoBean2 = new Card4GInfoBean2();
		}
		card4GInfoBean2.setCardType(Card4GInfoBean2.CardType.TianjiOnlineCard);
		return card4GInfoBean2;
	}

	/**
	 * The data object is first bound as Card4GInfoBean and then converted by toCard4GInfoBean2.
	 * Its order list and the EastCard type are set afterwards. Without data, the empty bean gets
	 * no card type, unlike HttpResultCardInfoBean.
	 */
	private static Parcelable HttpResultEastCardInfoBean(JsonObject js) {

		Card4GInfoBean2 card4GInfoBean2 = null;
		if (js.has("data")) {
			Gson gson = new Gson();

			Card4GInfoBean card4GInfoBean = gson.fromJson(js.getAsJsonObject("data"),
					Card4GInfoBean.class);

			List<Card4gOrderInfoBean2> orderInfos = null;
			// isJsonArray keeps a null or non-array orderedData from reaching getAsJsonArray. In
			// that case orderInfos stays null and is stored as null.
			if (js.getAsJsonObject("data").has("orderedData")&&js.getAsJsonObject("data").get("orderedData").isJsonArray()) {
				orderInfos = gson.fromJson(js.getAsJsonObject("data").get("orderedData").getAsJsonArray(),
                        new TypeToken<List<Card4gOrderInfoBean2>>() {
                        }.getType());
			}
			card4GInfoBean2 = card4GInfoBean.toCard4GInfoBean2();
			card4GInfoBean2.setOrderInfo(orderInfos);
			card4GInfoBean2.setCardType(Card4GInfoBean2.CardType.EastCard);
		} else {
			card4GInfoBean2 = new Card4GInfoBean2();
		}
		return card4GInfoBean2;
	}

	/**
	 * Gson binds the whole response into PrepayIdBean.
	 */
	private static Parcelable HttpResultCardPrepayidBean(JsonObject js) {
		return new Gson().fromJson(js, PrepayIdBean.class);
	}

	/**
	 * Gson binds the body into Card4GFlowInfoBean; null without a body.
	 */
	private static Parcelable HttpResult4GFlowBean(JsonObject js) {

		if (js.has("body")) {
			Gson gson = new Gson();
			return gson.fromJson(js.getAsJsonObject("body").toString(),
					Card4GFlowInfoBean.class);
		} else {
			return null;
		}
	}

	/**
	 * Declared as Object, but a present body yields an H5PayURL; null without a body.
	 */
	private static Object HttpResult4Gurl(JsonObject js) {

		if (js.has("body")) {
			Gson gson = new Gson();
			return gson.fromJson(js.getAsJsonObject("body").toString(),
					H5PayURL.class);
		} else {
			return null;
		}
	}

	/**
	 * Shared by two codes. The body is required, since a missing one makes toString throw on null.
	 */
	private static Parcelable HttpResultUpdataVersion(JsonObject js) {
		Parcelable parcelable = null;
		parcelable = JSON.parseObject(js.get("body").toString(),
				VersionBean.class);
		return parcelable;
	}
	/**
	 * The body is required and is bound whole into FourElementInfo.
	 */
	private static Parcelable fourElementInfo(JsonObject js){
		FourElementInfo fourElementInfo = JSON.parseObject(js.get("body").toString(), FourElementInfo.class);
		return fourElementInfo;
	
	}

	// The license info arrives as a JSON string inside the body
	private static Parcelable licenseInfo(JsonObject js) {
		// The string is parsed a second time into the nested LicenseInfoBean type. If licenseInfo
		// is absent, get returns null and getAsString throws.
		Parcelable  parcelable = null;
		parcelable = JSON.parseObject(js.getAsJsonObject("body").get("licenseInfo").getAsString(), FourElementInfo.LicenseInfoBean.class);
		return parcelable;
	}
}
