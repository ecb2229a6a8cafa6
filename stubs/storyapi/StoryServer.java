package storyapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the StoryApi server (http://logic.api.example/storyphone/*.do), which can't be
 * reached: a program of its own that keeps users, stories, praises, comments, follows, bought
 * contacts, gold, QQ bindings, prices, pay orders and the update info in memory, starting from a
 * seed file. SMS and mail codes are printed to its log. The app reaches it through the JVM's
 * http.proxyHost and http.proxyPort settings. Run: StoryServer seed.json [port]
 */
public class StoryServer {
	static final int PHONE_PRICE = 50;
	static final int QQ_PRICE = 30;
	static final int GOLD_SHORT = 427002;

	private final Gson gson = new Gson();
	private final Random random = new Random();
	private final Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
	private final List<JsonObject> stories = new ArrayList<JsonObject>();
	private final List<JsonObject> comments = new ArrayList<JsonObject>();
	private final List<JsonObject> contacts = new ArrayList<JsonObject>();
	private final Set<String> follows = new HashSet<String>();
	private final Set<String> praises = new HashSet<String>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, String> mailCodes = new HashMap<String, String>();
	private final JsonArray prices;
	private final JsonObject update;
	private final File apk;
	private int nextId = 1;
	private HttpServer server;

	public StoryServer(File seedFile) throws IOException {
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
		Map<String, Integer> byPhone = new HashMap<String, Integer>();
		for (JsonElement element : seed.getAsJsonArray("users")) {
			JsonObject user = newUser(element.getAsJsonObject().get("phone").getAsString());
			for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
				user.add(field.getKey(), field.getValue());
			}
			byPhone.put(user.get("phone").getAsString(), user.get("userId").getAsInt());
		}
		if (seed.has("follows")) {
			for (JsonElement pair : seed.getAsJsonArray("follows")) {
				follows.add(byPhone.get(pair.getAsJsonArray().get(0).getAsString()) + ">"
						+ byPhone.get(pair.getAsJsonArray().get(1).getAsString()));
			}
		}
		for (JsonElement element : seed.getAsJsonArray("stories")) {
			JsonObject seedStory = element.getAsJsonObject();
			JsonObject story = newStory(users.get(byPhone.get(seedStory.get("phone").getAsString())),
					seedStory.get("story").getAsString(), seedStory.get("totalContacts").getAsInt());
			story.addProperty("createTime", System.currentTimeMillis() - seedStory.get("minutesAgo").getAsLong() * 60000);
		}
		prices = seed.getAsJsonArray("prices");
		for (JsonElement price : prices) {
			price.getAsJsonObject().addProperty("id", nextId++);
		}
		update = seed.has("update") ? seed.getAsJsonObject("update") : null;
		apk = update != null ? new File(seedFile.getParentFile(), update.get("apk").getAsString()) : null;
	}

	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/storyphone/", this::handleApi);
		server.createContext("/apk/", this::handleApk);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The last SMS or mail code sent to a phone number or mail address, as the log prints it. */
	public synchronized String codeSentTo(String address) {
		for (Map.Entry<String, String> code : mailCodes.entrySet()) {
			if (code.getKey().endsWith(">" + address)) {
				return code.getValue();
			}
		}
		return smsCodes.get(address);
	}

	public static void main(String[] args) throws IOException {
		StoryServer storyServer = new StoryServer(new File(args[0]));
		int port = storyServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("StoryServer listening on port " + port);
	}

	private void handleApi(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".do", "");
		JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
				.getAsJsonObject();
		JsonObject answer;
		synchronized (this) {
			try {
				answer = answer(name, request);
			} catch (RuntimeException e) {
				answer = fail(1, "请求有误：" + e);
			}
		}
		log(name + " " + request + " -> " + answer);
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Serves the update apk, from the byte that a Range header asks for. */
	private void handleApk(HttpExchange exchange) throws IOException {
		byte[] bytes = Files.readAllBytes(apk.toPath());
		String range = exchange.getRequestHeaders().getFirst("Range");
		int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
		exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes, from, bytes.length - from);
		out.close();
	}

	JsonObject answer(String name, JsonObject req) {
		switch (name) {
		case "getvcode": {
			String phone = req.get("phone").getAsString();
			String code = String.format("%04d", random.nextInt(10000));
			smsCodes.put(phone, code);
			log("SMS to " + phone + ": " + code);
			return ok("验证码已发送");
		}
		case "checkvcode": {
			String phone = req.get("phone").getAsString();
			String vcode = req.has("vcode") ? req.get("vcode").getAsString() : null;
			if (vcode == null || !vcode.equals(smsCodes.get(phone))) {
				return fail(1, "验证码错误");
			}
			smsCodes.remove(phone);
			JsonObject user = findUser(phone);
			return extended(ok("登录成功"), user == null ? newUser(phone) : user);
		}
		case "senduserinfo": {
			JsonObject user = user(req);
			for (String field : new String[] { "nickname", "sex", "age", "job", "provinceId", "cityId", "contactWay" }) {
				if (req.has(field)) {
					user.add(field, req.get(field));
				}
			}
			return ok("资料已保存");
		}
		case "getextendpageinfo":
			return extended(ok(""), user(req));
		case "getstorylist": {
			int type = req.has("type") ? req.get("type").getAsInt() : 2;
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject story : newestFirst()) {
				JsonObject author = users.get(story.get("userId").getAsInt());
				if ((!req.has("cityId") || !story.get("cityId").isJsonNull() && req.get("cityId").getAsInt() == story.get("cityId").getAsInt())
						&& (type == 2 || author.has("sex") && author.get("sex").getAsInt() == type)) {
					list.add(story);
				}
			}
			return storyPage(ok(""), "storyInfoList", list, req);
		}
		case "getuserstorylist": {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject story : newestFirst()) {
				if (story.get("userId").getAsInt() == req.get("userId").getAsInt()) {
					list.add(story);
				}
			}
			return storyPage(ok(""), "userStoryInfoList", list, req);
		}
		case "getfriendstorylist": {
			int userId = req.get("userId").getAsInt();
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject story : newestFirst()) {
				if (follows.contains(userId + ">" + story.get("userId").getAsInt())) {
					list.add(story);
				}
			}
			return storyPage(ok(""), "storyInfoList", list, req);
		}
		case "sendstory":
			newStory(user(req), req.get("storyInfo").getAsString(), req.get("totalContacts").getAsInt())
					.addProperty("title", req.has("title") ? req.get("title").getAsString() : "");
			return ok("日记已发布");
		case "editstory": {
			JsonObject story = story(req.get("storyId").getAsInt());
			if (story.get("userId").getAsInt() != user(req).get("userId").getAsInt()) {
				return fail(1, "只能修改自己的日记");
			}
			if (req.get("flag").getAsInt() == 1) {
				stories.remove(story);
				return ok("日记已删除");
			}
			story.add("story", req.get("storyInfo"));
			story.add("totalContacts", req.get("totalContacts"));
			return ok("日记已修改");
		}
		case "sendpraise": {
			JsonObject story = story(req.get("storyId").getAsInt());
			if (praises.add(req.get("userId").getAsInt() + ">" + story.get("id").getAsInt())) {
				story.addProperty("praiseNum", story.get("praiseNum").getAsInt() + 1);
			}
			JsonObject answer = ok("点赞成功");
			answer.add("praiseNum", story.get("praiseNum"));
			return answer;
		}
		case "sendcomment": {
			JsonObject story = story(req.get("storyId").getAsInt());
			JsonObject comment = new JsonObject();
			comment.addProperty("id", nextId++);
			comment.addProperty("storyId", story.get("id").getAsInt());
			comment.addProperty("userId", user(req).get("userId").getAsInt());
			comment.add("comment", req.get("comment"));
			comment.addProperty("createTime", System.currentTimeMillis());
			comments.add(comment);
			JsonObject answer = ok("评论成功");
			answer.add("commentId", comment.get("id"));
			answer.addProperty("commentNum", commentsOf(story.get("id").getAsInt()).size());
			return answer;
		}
		case "getcommentlist": {
			List<JsonObject> list = commentsOf(req.get("storyId").getAsInt());
			JsonArray page = new JsonArray();
			for (JsonObject comment : page(reverse(list), req)) {
				JsonObject shown = comment.deepCopy();
				shown.add("nickname", users.get(comment.get("userId").getAsInt()).get("nickname"));
				page.add(shown);
			}
			JsonObject answer = ok("");
			answer.add("commentList", page);
			return answer;
		}
		case "delcomment": {
			for (JsonObject comment : comments) {
				if (comment.get("id").getAsInt() == req.get("commentId").getAsInt()) {
					if (comment.get("userId").getAsInt() != req.get("userId").getAsInt()) {
						return fail(1, "只能删除自己的评论");
					}
					comments.remove(comment);
					return ok("评论已删除");
				}
			}
			return fail(1, "评论不存在");
		}
		case "sendattention": {
			String key = req.get("userId").getAsInt() + ">" + req.get("friendId").getAsInt();
			if (req.get("flag").getAsInt() == 0) {
				follows.add(key);
				return ok("已关注");
			}
			follows.remove(key);
			return ok("已取消关注");
		}
		case "getattentionlist": {
			int userId = req.get("userId").getAsInt();
			boolean fans = req.get("flag").getAsInt() == 2;
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject user : users.values()) {
				int other = user.get("userId").getAsInt();
				if (follows.contains(fans ? other + ">" + userId : userId + ">" + other)) {
					list.add(shown(user, userId));
				}
			}
			return friends(list, req);
		}
		case "getcontactable": {
			int userId = req.get("userId").getAsInt();
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject contact : reverse(contacts)) {
				if (contact.get("userId").getAsInt() == userId) {
					JsonObject friend = shown(users.get(contact.get("friendId").getAsInt()), userId);
					friend.add("id", contact.get("id"));
					friend.add("contactWay", contact.get("contactWay"));
					list.add(friend);
				}
			}
			return friends(list, req);
		}
		case "getcontactinfo": {
			JsonObject user = user(req);
			JsonObject friend = users.get(req.get("friendId").getAsInt());
			JsonObject story = story(req.get("storyId").getAsInt());
			int way = friend.get("contactWay").getAsInt();
			if (way != 0 && way != 1) {
				return fail(1, "对方不允许被联系");
			}
			if (story.get("usedContacts").getAsInt() >= story.get("totalContacts").getAsInt()) {
				return fail(1, "该日记的联系次数已用完");
			}
			int price = way == 0 ? PHONE_PRICE : QQ_PRICE;
			int gold = user.get("gold").getAsInt();
			if (gold < price) {
				return fail(GOLD_SHORT, "金币不足，请充值");
			}
			user.addProperty("gold", gold - price);
			story.addProperty("usedContacts", story.get("usedContacts").getAsInt() + 1);
			JsonObject contact = new JsonObject();
			contact.addProperty("id", nextId++);
			contact.add("userId", user.get("userId"));
			contact.add("friendId", friend.get("userId"));
			contact.addProperty("contactWay", way);
			contacts.add(contact);
			String number = way == 0 ? friend.get("phone").getAsString() : friend.get("qq").getAsString();
			JsonObject answer = ok((way == 0 ? "手机号：" : "QQ号：") + number + "，剩余金币" + (gold - price));
			answer.add("gold", user.get("gold"));
			return answer;
		}
		case "delcontactinfo":
			for (JsonObject contact : contacts) {
				if (contact.get("id").getAsInt() == req.get("contactId").getAsInt()
						&& contact.get("userId").getAsInt() == req.get("userId").getAsInt()) {
					contacts.remove(contact);
					return ok("联系人已删除");
				}
			}
			return fail(1, "联系人不存在");
		case "getemailvcode": {
			String code = String.format("%04d", random.nextInt(10000));
			mailCodes.put(user(req).get("userId").getAsInt() + ">" + req.get("email").getAsString(), code);
			log("mail to " + req.get("email").getAsString() + ": " + code);
			return ok("验证码已发送到QQ邮箱");
		}
		case "checkemailvcode": {
			String email = req.get("email").getAsString();
			String key = user(req).get("userId").getAsInt() + ">" + email;
			if (!req.has("vcode") || !req.get("vcode").getAsString().equals(mailCodes.get(key))) {
				return fail(1, "验证码错误");
			}
			mailCodes.remove(key);
			user(req).addProperty("qq", email.replace("@qq.com", ""));
			return ok("QQ号绑定成功");
		}
		case "getgoldpricelist": {
			JsonObject answer = ok("");
			answer.add("goldPriceList", prices);
			return answer;
		}
		case "getpayorderinfo":
			for (JsonElement price : prices) {
				if (price.getAsJsonObject().get("id").getAsInt() == req.get("productId").getAsInt()) {
					JsonObject answer = ok("订单已生成");
					answer.addProperty("payOrderInfo", "out_trade_no=" + (nextId++) + "&user_id=" + user(req).get("userId")
							+ "&subject=" + price.getAsJsonObject().get("name").getAsString());
					return answer;
				}
			}
			return fail(1, "商品不存在");
		case "getupdateinfo":
			if (update == null || update.get("verCode").getAsLong() <= req.get("verCode").getAsLong()) {
				return fail(1, "已是最新版本");
			}
			JsonObject info = new JsonObject();
			info.add("updateFlag", update.get("updateFlag"));
			info.add("summary", update.get("summary"));
			info.addProperty("verCode", update.get("verCode").getAsString());
			info.addProperty("url", "http://localhost:" + server.getAddress().getPort() + "/apk/" + apk.getName());
			JsonObject answer = ok("发现新版本");
			answer.add("updateInfo", info);
			return answer;
		default:
			return fail(404, "未知接口 " + name);
		}
	}

	private JsonObject newUser(String phone) {
		JsonObject user = new JsonObject();
		user.addProperty("userId", nextId++);
		user.addProperty("phone", phone);
		user.addProperty("qq", "");
		user.addProperty("age", 0);
		user.addProperty("job", "");
		user.addProperty("gold", 0);
		user.addProperty("contactWay", 0);
		users.put(user.get("userId").getAsInt(), user);
		return user;
	}

	private JsonObject newStory(JsonObject author, String text, int totalContacts) {
		JsonObject story = new JsonObject();
		story.addProperty("id", nextId++);
		story.add("userId", author.get("userId"));
		story.add("cityId", author.has("cityId") ? author.get("cityId") : null);
		story.addProperty("title", "");
		story.addProperty("story", text);
		story.addProperty("totalContacts", totalContacts);
		story.addProperty("usedContacts", 0);
		story.addProperty("praiseNum", 0);
		story.addProperty("createTime", System.currentTimeMillis());
		stories.add(story);
		return story;
	}

	private JsonObject findUser(String phone) {
		for (JsonObject user : users.values()) {
			if (phone.equals(user.get("phone").getAsString())) {
				return user;
			}
		}
		return null;
	}

	private JsonObject user(JsonObject req) {
		JsonObject user = users.get(req.get("userId").getAsInt());
		if (user == null) {
			throw new IllegalArgumentException("no user " + req.get("userId"));
		}
		return user;
	}

	private JsonObject story(int storyId) {
		for (JsonObject story : stories) {
			if (story.get("id").getAsInt() == storyId) {
				return story;
			}
		}
		throw new IllegalArgumentException("no story " + storyId);
	}

	/** A user as viewer sees them: whether viewer follows them, and how many stories they wrote. */
	private JsonObject shown(JsonObject user, int viewer) {
		JsonObject copy = user.deepCopy();
		copy.addProperty("attentioned", follows.contains(viewer + ">" + user.get("userId").getAsInt()) ? 1 : 0);
		int storyNum = 0;
		for (JsonObject story : stories) {
			storyNum += story.get("userId").equals(user.get("userId")) ? 1 : 0;
		}
		copy.addProperty("storyNum", storyNum);
		return copy;
	}

	private JsonObject extended(JsonObject answer, JsonObject user) {
		int userId = user.get("userId").getAsInt();
		int attention = 0, fans = 0, bought = 0;
		for (String follow : follows) {
			attention += follow.startsWith(userId + ">") ? 1 : 0;
			fans += follow.endsWith(">" + userId) ? 1 : 0;
		}
		for (JsonObject contact : contacts) {
			bought += contact.get("userId").getAsInt() == userId ? 1 : 0;
		}
		answer.add("userInfo", shown(user, userId));
		answer.addProperty("attentionNum", attention);
		answer.addProperty("fansNum", fans);
		answer.addProperty("contactsNum", bought);
		return answer;
	}

	private JsonObject storyPage(JsonObject answer, String field, List<JsonObject> list, JsonObject req) {
		int viewer = req.get("userId").getAsInt();
		JsonArray page = new JsonArray();
		for (JsonObject story : page(list, req)) {
			JsonObject item = new JsonObject();
			JsonObject shownStory = story.deepCopy();
			shownStory.addProperty("commentNum", commentsOf(story.get("id").getAsInt()).size());
			item.add("storyInfo", shownStory);
			item.add("userInfo", shown(users.get(story.get("userId").getAsInt()), viewer));
			page.add(item);
		}
		answer.add(field, page);
		return answer;
	}

	private JsonObject friends(List<JsonObject> list, JsonObject req) {
		JsonArray page = new JsonArray();
		for (JsonObject user : page(list, req)) {
			page.add(user);
		}
		JsonObject answer = ok("");
		answer.add("friendList", page);
		return answer;
	}

	private static List<JsonObject> page(List<JsonObject> list, JsonObject req) {
		int start = req.has("start") ? req.get("start").getAsInt() : 0;
		int length = req.has("length") ? req.get("length").getAsInt() : list.size();
		return list.subList(Math.min(start, list.size()), Math.min(start + length, list.size()));
	}

	private List<JsonObject> newestFirst() {
		List<JsonObject> list = new ArrayList<JsonObject>(stories);
		list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
		return list;
	}

	private List<JsonObject> commentsOf(int storyId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject comment : comments) {
			if (comment.get("storyId").getAsInt() == storyId) {
				list.add(comment);
			}
		}
		return list;
	}

	private static List<JsonObject> reverse(List<JsonObject> list) {
		List<JsonObject> reversed = new ArrayList<JsonObject>(list);
		java.util.Collections.reverse(reversed);
		return reversed;
	}

	private static JsonObject ok(String desc) {
		return fail(0, desc);
	}

	private static JsonObject fail(int code, String desc) {
		JsonObject answer = new JsonObject();
		answer.addProperty("returnCode", code);
		answer.addProperty("returnDesc", desc);
		return answer;
	}

	private static void log(String line) {
		System.out.println("[StoryServer] " + line);
	}
}
