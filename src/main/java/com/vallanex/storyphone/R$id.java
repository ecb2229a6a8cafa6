package com.vallanex.storyphone;

/**
 * View IDs under type 0x05. Because these are compile-time constants, they can serve as case
 * labels in a switch on View.getId(). Two labels in one switch must hold different values.
 */
public final class R$id {
	/**
	 * Declaration order does not follow the values here. For example, change_log is entry 0x2e
	 * while desc_layout, declared after it, is entry 0x2c.
	 */
	public static final int change_log = 0x7f05002e;
	public static final int desc_layout = 0x7f05002c;
	public static final int layout_action = 0x7f05002f;
	public static final int layout_desc = 0x7f05002d;
	public static final int layout_progress = 0x7f050032;
	public static final int upgrade_progress_bar = 0x7f050033;
	public static final int upgrade_progress_indicator = 0x7f050034;
	public static final int layout_date = 0x7f050038;
	public static final int person_home_date = 0x7f050039;
	public static final int person_home_follow_author = 0x7f050037;
	public static final int comment_comment = 0x7f05003b;
	public static final int comment_story = 0x7f05003a;
	public static final int comment_add = 0x7f05003c;
	public static final int contact_save = 0x7f05003d;
	public static final int contact_type = 0x7f05003e;
	public static final int contact_type_phone = 0x7f05003f;
	public static final int contact_type_qq = 0x7f050040;
	public static final int contact_type_none = 0x7f050041;
	public static final int layout_bind_qq = 0x7f050042;
	public static final int btn_bind_qq = 0x7f050046;
	public static final int login_qq = 0x7f050043;
	public static final int login_vcode = 0x7f050044;
	public static final int btn_get_vcode = 0x7f050045;
	public static final int layout_change_qq = 0x7f050047;
	public static final int btn_change_qq = 0x7f050048;
	public static final int catalog = 0x7f050049;
	public static final int diary_content = 0x7f05004a;
	public static final int diary_add = 0x7f05004b;
	public static final int textView1 = 0x7f05004c;
	public static final int dynamic_date = 0x7f05004d;
	public static final int edit_close = 0x7f05004e;
	public static final int edit_commit = 0x7f05004f;
	public static final int et_nickname = 0x7f050050;
	public static final int tv_sex = 0x7f050051;
	public static final int et_sex = 0x7f050052;
	public static final int btn_change_sex = 0x7f050053;
	public static final int et_age = 0x7f050054;
	public static final int et_job = 0x7f050055;
	public static final int tv_city = 0x7f050056;
	public static final int et_city = 0x7f050057;
	public static final int btn_et_city = 0x7f050058;
	public static final int btn_quit_accout = 0x7f050059;
	public static final int gold_num = 0x7f05005a;
	public static final int gold_btn_buy = 0x7f05005b;
	public static final int home_select_info = 0x7f05005c;
	public static final int home_date = 0x7f05005d;
	public static final int home_sex_flag = 0x7f05005e;
	public static final int home_address = 0x7f05005f;
	public static final int bottom_layout = 0x7f050065;
	public static final int second_content = 0x7f050064;
	public static final int end = 0x7f050063;
	public static final int xieyi_info = 0x7f050062;
	public static final int btn_enter = 0x7f050061;
	public static final int login_telno = 0x7f050060;
	public static final int btn_home = 0x7f050066;
	public static final int btn_dynamic = 0x7f050067;
	public static final int btn_diary = 0x7f050068;
	public static final int btn_more = 0x7f050069;
	public static final int btn_test = 0x7f05006a;
	public static final int main_content = 0x7f05006b;
	public static final int fragment_login = 0x7f05006c;
	public static final int fragment_guide = 0x7f05006d;
	public static final int fragment_Launch = 0x7f05006e;
	public static final int more_info = 0x7f05006f;
	public static final int more_name = 0x7f050070;
	/**
	 * Shares its name with the layout R$layout.story_author_info (0x7f030028). findViewById needs
	 * this value, while inflation needs the layout value.
	 */
	public static final int story_author_info = 0x7f0500a6;
	public static final int story_author_brief_info = 0x7f050071;
	public static final int story_author_sex_flag = 0x7f050072;
	public static final int story_author_age = 0x7f050073;
	public static final int story_author_address = 0x7f050074;
	public static final int story_author_job = 0x7f050075;
	public static final int more_edit = 0x7f050076;
	public static final int more_follow = 0x7f050077;
	public static final int more_fans = 0x7f050078;
	public static final int more_address_book = 0x7f050079;
	public static final int more_scores = 0x7f05007a;
	public static final int more_settings = 0x7f05007b;
	public static final int more_update = 0x7f05007c;
	public static final int more_about = 0x7f05007d;
	public static final int go = 0x7f05008a;
	public static final int pic = 0x7f050088;
	public static final int name = 0x7f050089;
	public static final int city_name = 0x7f050087;
	public static final int info = 0x7f05008b;
	public static final int search_all_citys = 0x7f05008c;
	public static final int filter_edit = 0x7f05008d;
	public static final int contacts_listview = 0x7f05008e;
	public static final int story_follow_author = 0x7f0500a9;
	public static final int story_add = 0x7f0500ab;
	public static final int btn_look_author = 0x7f0500ad;
	public static final int btn_look_more_storys = 0x7f0500ae;
	/**
	 * Entry 0x19 sits among the comment_* entries 0x18 to 0x1c, not among the story_* entries
	 * declared around it.
	 */
	public static final int comment_words = 0x7f050019;
	public static final int btn_look_comments = 0x7f0500af;
	public static final int btn_praise = 0x7f0500b0;
	public static final int story_item = 0x7f0500a2;
	public static final int story_time = 0x7f0500a3;
	public static final int story_contact_num_info = 0x7f0500a4;
	public static final int story_content = 0x7f0500a5;
	public static final int story_author_content = 0x7f0500a7;
	public static final int story_author_name = 0x7f0500a8;
	public static final int story_call = 0x7f0500aa;
	public static final int user_call = 0x7f05001e;
	public static final int user_follow = 0x7f0500b1;
	public static final int dialog_title = 0x7f05001f;
	public static final int dialog_divider = 0x7f050020;
	public static final int dialog_message = 0x7f050021;
	public static final int dialog_content_view = 0x7f050022;
	public static final int dialog_button_group = 0x7f050023;
	public static final int left_button = 0x7f050024;
	public static final int dialog_split_v = 0x7f050025;
	public static final int right_button = 0x7f050026;
	public static final int pay = 0x7f050027;
	public static final int loading_progress = 0x7f050086;
	public static final int pact_box = 0x7f050035;
	public static final int layout_title = 0x7f050036;
	public static final int container = 0x7f050012;
	/**
	 * Differs from webView (0x7f050014) only in case. Java names are case-sensitive, so these are
	 * two distinct IDs.
	 */
	public static final int webview = 0x7f050010;
	public static final int story_actions = 0x7f0500ac;
	public static final int scrollview = 0x7f050011;
	public static final int comment_author_name = 0x7f050018;
	public static final int comment_btn_answer = 0x7f05001a;
	public static final int user_nickname = 0x7f05001d;
	public static final int comment_floor = 0x7f05001b;
	public static final int comment_time = 0x7f05001c;
	public static final int btn_cancel = 0x7f050031;
	public static final int ok = 0x7f05002a;
	public static final int cancel = 0x7f05002b;
	public static final int btn_ok = 0x7f050030;
	/**
	 * Finding a view needs this value, not R$drawable.title or R$layout.title, which share the
	 * name but not the type byte.
	 */
	public static final int title = 0x7f050028;
	public static final int loading_text = 0x7f050029;
	public static final int AlipayTitle = 0x7f050015;
	public static final int webView = 0x7f050014;
	public static final int mainView = 0x7f050013;
	public static final int btn_refresh = 0x7f050016;
	public static final int progress = 0x7f050085;
	public static final int dialog = 0x7f05008f;
	/**
	 * Also a drawable name, R$drawable.go_back (0x7f020018). This value is the view ID.
	 */
	public static final int go_back = 0x7f050092;
	public static final int pop_layout = 0x7f050093;
	public static final int image_viewpager = 0x7f050081;
	public static final int ll_indicators = 0x7f050082;
	public static final int gold_item_name = 0x7f05007e;
	public static final int gold_item_intro = 0x7f05007f;
	public static final int gold_item_checked = 0x7f050080;
	/**
	 * none holds entry 0, the lowest ID of this type.
	 */
	public static final int none = 0x7f050000;
	public static final int right = 0x7f050002;
	public static final int left = 0x7f050003;
	public static final int reveal = 0x7f050004;
	public static final int dismiss = 0x7f050005;
	public static final int choice = 0x7f050006;
	public static final int disabled = 0x7f050007;
	public static final int pullFromStart = 0x7f050008;
	public static final int pullFromEnd = 0x7f050009;
	/**
	 * Declared far below none, yet this holds entry 1, between none (0) and right (2). Keep the
	 * generated value rather than renumbering to match declaration order.
	 */
	public static final int both = 0x7f050001;
	public static final int manualOnly = 0x7f05000a;
	public static final int pullDownFromTop = 0x7f05000b;
	public static final int pullUpFromBottom = 0x7f05000c;
	public static final int rotate = 0x7f05000d;
	public static final int flip = 0x7f05000e;
	public static final int gridview = 0x7f05000f;
	public static final int main_citys = 0x7f05009b;
	public static final int fl_inner = 0x7f05009c;
	public static final int back = 0x7f050083;
	public static final int pull_to_refresh_image = 0x7f05009d;
	public static final int pull_to_refresh_progress = 0x7f05009e;
	public static final int pull_to_refresh_text = 0x7f05009f;
	public static final int pull_to_refresh_sub_text = 0x7f0500a0;
	public static final int list = 0x7f0500a1;
	public static final int front = 0x7f050017;
	public static final int delete_item = 0x7f050084;
	public static final int title_content = 0x7f050091;
	public static final int sidrbar = 0x7f050090;
	/**
	 * R$drawable has window_close and window_commit too, at 0x7f020075 and 0x7f020076. These are
	 * the view IDs.
	 */
	public static final int window_close = 0x7f050094;
	public static final int window_commit = 0x7f050095;
	public static final int sex_tip = 0x7f050096;
	public static final int sex_type = 0x7f050097;
	public static final int sex_man = 0x7f050098;
	public static final int sex_woman = 0x7f050099;
	public static final int sex_all = 0x7f05009a;
}
