package com.vallanex.storyphone;

/**
 * Layout resource IDs, type 0x03. The entries run without gaps from 0x00 to 0x2c, 45 layouts. Pass
 * these to setContentView or LayoutInflater.inflate; an R$id value of the same name would not
 * match any layout.
 */
public final class R$layout {
	public static final int activity_main = 0x7f030000;
	public static final int alipay = 0x7f030001;
	public static final int alipay_title = 0x7f030002;
	public static final int button_cancel_selector = 0x7f030003;
	public static final int comment_item = 0x7f030004;
	public static final int contact_info_item = 0x7f030005;
	public static final int dialog_alert = 0x7f030006;
	public static final int dialog_pay = 0x7f030007;
	public static final int dialog_upgrade = 0x7f030008;
	public static final int fragment_about = 0x7f030009;
	public static final int fragment_comment = 0x7f03000a;
	public static final int fragment_contact_setting = 0x7f03000b;
	public static final int fragment_contacts_item = 0x7f03000c;
	public static final int fragment_diary = 0x7f03000d;
	public static final int fragment_dynamic = 0x7f03000e;
	public static final int fragment_edit_person_info = 0x7f03000f;
	public static final int fragment_gold_price_list = 0x7f030010;
	public static final int fragment_guide = 0x7f030011;
	public static final int fragment_home = 0x7f030012;
	public static final int fragment_launch = 0x7f030013;
	public static final int fragment_login = 0x7f030014;
	public static final int fragment_main = 0x7f030015;
	public static final int fragment_more = 0x7f030016;
	public static final int fragment_pact = 0x7f030017;
	public static final int fragment_person_home = 0x7f030018;
	public static final int gold_price_item = 0x7f030019;
	public static final int image_pager = 0x7f03001a;
	public static final int listview_item_action = 0x7f03001b;
	public static final int loading = 0x7f03001c;
	public static final int main_city_item = 0x7f03001d;
	public static final int more_item = 0x7f03001e;
	public static final int panda_search_layout = 0x7f03001f;
	public static final int panda_second_title = 0x7f030020;
	public static final int panda_title_list = 0x7f030021;
	public static final int panda_title_swiplist = 0x7f030022;
	public static final int popup_window_region_and_sex_selector = 0x7f030023;
	public static final int pull_to_refresh_header_horizontal = 0x7f030024;
	public static final int pull_to_refresh_header_vertical = 0x7f030025;
	public static final int pull_to_refresh_listview = 0x7f030026;
	public static final int pull_to_refresh_swipelistview = 0x7f030027;
	public static final int story_author_info = 0x7f030028;
	public static final int story_item = 0x7f030029;
	public static final int story_item2 = 0x7f03002a;
	/**
	 * title is also a view ID (0x7f050028) and a drawable (0x7f020071). This value, with type
	 * 0x03, is the one to inflate.
	 */
	public static final int title = 0x7f03002b;
	public static final int user_be_attention_item = 0x7f03002c;
}
