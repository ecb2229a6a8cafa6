package com.vallanex.storyphone;

/**
 * Drawable resource IDs, type 0x02. The entries run without gaps from 0x0000 to 0x0076, 119 in
 * all, rising in declaration order. For example, ic_launcher is entry 0x24, that is 36.
 */
public final class R$drawable {
	public static final int about_icon = 0x7f020000;
	public static final int all_city_item_bg = 0x7f020001;
	public static final int all_city_item_normal = 0x7f020002;
	public static final int all_city_item_selected = 0x7f020003;
	public static final int btn_bg = 0x7f020004;
	/**
	 * The name also exists as a layout, R$layout.button_cancel_selector (0x7f030003). The type
	 * byte tells them apart, so this value only resolves as a drawable.
	 */
	public static final int button_cancel_selector = 0x7f020005;
	public static final int button_ok_selector = 0x7f020006;
	public static final int comment_answer = 0x7f020007;
	public static final int comment_item_bg = 0x7f020008;
	public static final int contacts_close_normal = 0x7f020009;
	public static final int contacts_close_pressed = 0x7f02000a;
	public static final int contacts_search = 0x7f02000b;
	public static final int contacts_search_close = 0x7f02000c;
	public static final int default_ptr_flip = 0x7f02000d;
	public static final int default_ptr_rotate = 0x7f02000e;
	public static final int dialog_bg_click = 0x7f02000f;
	public static final int dialog_bg_normal = 0x7f020010;
	public static final int dialog_button_colorlist = 0x7f020011;
	public static final int dialog_button_submit = 0x7f020012;
	public static final int dialog_cut_line = 0x7f020013;
	public static final int dialog_split_h = 0x7f020014;
	public static final int dialog_split_v = 0x7f020015;
	/**
	 * Shares its name with R$id.diary_add (0x7f05004b). Only this value, with type 0x02, resolves
	 * as a drawable.
	 */
	public static final int diary_add = 0x7f020016;
	public static final int edit_save = 0x7f020017;
	public static final int go_back = 0x7f020018;
	public static final int gold_bg = 0x7f020019;
	public static final int gold_buy_bg = 0x7f02001a;
	public static final int gold_num = 0x7f02001b;
	public static final int gold_price_item_checked = 0x7f02001c;
	public static final int gold_price_item_name_bg = 0x7f02001d;
	public static final int gold_price_item_name_bg_normal = 0x7f02001e;
	public static final int gold_price_item_name_bg_selected = 0x7f02001f;
	public static final int guide1 = 0x7f020020;
	public static final int guide2 = 0x7f020021;
	public static final int guide3 = 0x7f020022;
	public static final int head_nav_bg = 0x7f020023;
	public static final int ic_launcher = 0x7f020024;
	public static final int indicator_arrow = 0x7f020025;
	public static final int indicator_bg_bottom = 0x7f020026;
	public static final int indicator_bg_top = 0x7f020027;
	public static final int launch = 0x7f020028;
	public static final int list_divider = 0x7f020029;
	public static final int main_bg = 0x7f02002a;
	public static final int main_btn_bg = 0x7f02002b;
	public static final int main_btn_diary = 0x7f02002c;
	public static final int main_btn_diary_normal = 0x7f02002d;
	public static final int main_btn_diary_selected = 0x7f02002e;
	public static final int main_btn_dynamic = 0x7f02002f;
	public static final int main_btn_dynamic_normal = 0x7f020030;
	public static final int main_btn_dynamic_selected = 0x7f020031;
	public static final int main_btn_home = 0x7f020032;
	public static final int main_btn_home_normal = 0x7f020033;
	public static final int main_btn_home_selected = 0x7f020034;
	public static final int main_btn_more = 0x7f020035;
	public static final int main_btn_more_normal = 0x7f020036;
	public static final int main_btn_more_selected = 0x7f020037;
	public static final int main_city_item_bg = 0x7f020038;
	public static final int main_city_item_more = 0x7f020039;
	public static final int main_city_item_normal = 0x7f02003a;
	public static final int main_city_item_selected = 0x7f02003b;
	/**
	 * more_about through more_update reuse names found in R$id, but here they carry type 0x02. For
	 * example, more_about is 0x7f02003c here and 0x7f05007d in R$id.
	 */
	public static final int more_about = 0x7f02003c;
	public static final int more_address_book = 0x7f02003d;
	public static final int more_divider = 0x7f02003e;
	public static final int more_edit = 0x7f02003f;
	public static final int more_fans = 0x7f020040;
	public static final int more_feedback = 0x7f020041;
	public static final int more_follow = 0x7f020042;
	public static final int more_go = 0x7f020043;
	public static final int more_message_settings = 0x7f020044;
	public static final int more_scores = 0x7f020045;
	public static final int more_settings = 0x7f020046;
	public static final int more_update = 0x7f020047;
	public static final int page_indicator_now_style = 0x7f020048;
	public static final int page_indicator_style = 0x7f020049;
	public static final int person_home_follow = 0x7f02004a;
	public static final int person_home_unfollow = 0x7f02004b;
	public static final int popup_bg = 0x7f02004c;
	public static final int progressbar_style = 0x7f02004d;
	public static final int refresh = 0x7f02004e;
	public static final int refresh_button = 0x7f02004f;
	public static final int refresh_push = 0x7f020050;
	public static final int search_search_kuang = 0x7f020051;
	public static final int sex_choice = 0x7f020052;
	public static final int sex_choice2 = 0x7f020053;
	public static final int sex_choice2_man = 0x7f020054;
	public static final int sex_choice2_woman = 0x7f020055;
	public static final int sex_choice_normal = 0x7f020056;
	public static final int sex_choice_selected = 0x7f020057;
	public static final int sex_flag_man = 0x7f020058;
	public static final int sex_flag_woman = 0x7f020059;
	public static final int sidebar_background = 0x7f02005a;
	public static final int story_actions_comment = 0x7f02005b;
	public static final int story_actions_go_back_story = 0x7f02005c;
	public static final int story_actions_look_author = 0x7f02005d;
	public static final int story_actions_look_more = 0x7f02005e;
	public static final int story_actions_look_story = 0x7f02005f;
	public static final int story_actions_praise = 0x7f020060;
	public static final int story_add_bg = 0x7f020061;
	public static final int story_item_add = 0x7f020062;
	public static final int story_item_bg = 0x7f020063;
	public static final int story_item_bg2 = 0x7f020064;
	public static final int story_item_call_phone = 0x7f020065;
	public static final int story_item_call_phone_77 = 0x7f020066;
	public static final int story_item_call_qq = 0x7f020067;
	public static final int story_item_call_qq_77 = 0x7f020068;
	public static final int story_item_contact_rate = 0x7f020069;
	public static final int story_item_contacted = 0x7f02006a;
	public static final int story_item_contacting = 0x7f02006b;
	public static final int story_item_divider_dotted_line = 0x7f02006c;
	public static final int story_item_divider_solid_line = 0x7f02006d;
	public static final int story_item_follow = 0x7f02006e;
	public static final int story_item_time = 0x7f02006f;
	public static final int story_item_unfollow = 0x7f020070;
	/**
	 * The same name appears as R$id.title (0x7f050028) and R$layout.title (0x7f03002b). The three
	 * values differ in the type byte, so one cannot stand in for another kind of resource.
	 */
	public static final int title = 0x7f020071;
	public static final int title_background = 0x7f020072;
	public static final int user_be_attention_item_follow = 0x7f020073;
	public static final int user_be_attention_item_unfollow = 0x7f020074;
	/**
	 * window_close and window_commit have twins in R$id (0x7f050094 and 0x7f050095). Use this
	 * class only where a drawable is expected.
	 */
	public static final int window_close = 0x7f020075;
	public static final int window_commit = 0x7f020076;
}
