package com.vallanex.storyphone;

public final class R {

	/**
	 * Animation resource IDs. All four share type byte 0x04, so only the low entry index changes.
	 */
	public static final class anim {
		public static final int slide_in_from_bottom = 0x7f040000;
		public static final int slide_in_from_top = 0x7f040001;
		public static final int slide_out_to_bottom = 0x7f040002;
		public static final int slide_out_to_top = 0x7f040003;
	}

	/**
	 * Attribute resource IDs under type 0x01. The low 16 bits are the entry index, so 0x7f01000a is
	 * entry 10 and 0x7f01001e is entry 30.
	 */
	public static final class attr {
		public static final int swipeAnimationTime = 0x7f010001;
		public static final int swipeOffsetLeft = 0x7f010002;
		public static final int swipeOffsetRight = 0x7f010003;
		/**
		 * This is declared fourth but holds entry 0, the lowest value. Lookups go by value, so
		 * declaration order carries no meaning.
		 */
		public static final int swipeOpenOnLongPress = 0x7f010000;
		public static final int swipeCloseAllItemsWhenMoveList = 0x7f010004;
		public static final int swipeFrontView = 0x7f010005;
		public static final int swipeBackView = 0x7f010006;
		public static final int swipeMode = 0x7f010007;
		public static final int swipeActionLeft = 0x7f010008;
		public static final int swipeActionRight = 0x7f010009;
		public static final int swipeDrawableChecked = 0x7f01000a;
		public static final int swipeDrawableUnchecked = 0x7f01000b;
		public static final int ptrRefreshableViewBackground = 0x7f01000c;
		public static final int ptrHeaderBackground = 0x7f01000d;
		public static final int ptrHeaderTextColor = 0x7f01000e;
		public static final int ptrHeaderSubTextColor = 0x7f01000f;
		public static final int ptrMode = 0x7f010010;
		public static final int ptrShowIndicator = 0x7f010011;
		public static final int ptrDrawable = 0x7f010012;
		public static final int ptrDrawableStart = 0x7f010013;
		public static final int ptrDrawableEnd = 0x7f010014;
		public static final int ptrOverScroll = 0x7f010015;
		public static final int ptrHeaderTextAppearance = 0x7f010016;
		public static final int ptrSubHeaderTextAppearance = 0x7f010017;
		public static final int ptrAnimationStyle = 0x7f010018;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010019;
		public static final int ptrListViewExtrasEnabled = 0x7f01001a;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01001b;
		public static final int ptrAdapterViewBackground = 0x7f01001c;
		public static final int ptrDrawableTop = 0x7f01001d;
		public static final int ptrDrawableBottom = 0x7f01001e;
	}

	/**
	 * Color resource IDs, type 0x08. Each is a static final int with a constant initializer, so javac
	 * copies the value into every class that reads it. A changed value therefore needs those classes
	 * rebuilt too.
	 */
	public static final class color {
		public static final int TextColorBlack = 0x7f080000;
		public static final int TextColorWhite = 0x7f080001;
		public static final int TextColorGray = 0x7f080002;
		public static final int ToastBgColor = 0x7f080003;
		public static final int btnColor = 0x7f080004;
		public static final int textColorforItemTitle = 0x7f080005;
		public static final int secondbtntextColor = 0x7f080006;
		public static final int textColorforCheckBox = 0x7f080007;
		public static final int bgColor = 0x7f080008;
		public static final int downLoadTextNomal = 0x7f080009;
		public static final int downLoadTextPressed = 0x7f08000a;
		public static final int downLoadBackNomal = 0x7f08000b;
		public static final int downLoadBackFocus = 0x7f08000c;
		public static final int downLoadBackPressed = 0x7f08000d;
		public static final int dialog_tiltle_blue = 0x7f08000e;
		public static final int main_text_color_normal = 0x7f08000f;
		public static final int main_text_color_selected = 0x7f080010;
		public static final int dialog_bg = 0x7f080011;
		public static final int green = 0x7f080012;
		public static final int green_pressed = 0x7f080013;
		public static final int gray = 0x7f080014;
		public static final int page_now_indicator = 0x7f080015;
		public static final int main_text_color = 0x7f080016;
	}

	/**
	 * Dimension resource IDs. Each packs package 0x7f in the top byte, type 0x06 in the next byte and
	 * a 16-bit entry index below. For example, 0x7f06002f is package 0x7f, type 0x06, entry 47.
	 */
	public static final class dimen {
		public static final int indicator_right_padding = 0x7f060000;
		public static final int indicator_corner_radius = 0x7f060001;
		public static final int indicator_internal_padding = 0x7f060002;
		public static final int header_footer_left_right_padding = 0x7f060003;
		public static final int header_footer_top_bottom_padding = 0x7f060004;
		public static final int activity_horizontal_margin = 0x7f060005;
		public static final int activity_vertical_margin = 0x7f060006;
		/**
		 * The number in a name is only part of the identifier. The int carries no size; the size is
		 * read from the resource table at run time, for example through Resources.getDimension.
		 */
		public static final int text_size_720_1280_16 = 0x7f060007;
		public static final int text_size_720_1280_20 = 0x7f060008;
		public static final int text_size_720_1280_22 = 0x7f060009;
		public static final int text_size_720_1280_24 = 0x7f06000a;
		public static final int text_size_720_1280_26 = 0x7f06000b;
		public static final int text_size_720_1280_27 = 0x7f06000c;
		public static final int text_size_720_1280_28 = 0x7f06000d;
		public static final int text_size_720_1280_30 = 0x7f06000e;
		public static final int text_size_720_1280_32 = 0x7f06000f;
		public static final int text_size_720_1280_34 = 0x7f060010;
		public static final int text_size_720_1280_36 = 0x7f060011;
		public static final int text_size_720_1280_38 = 0x7f060012;
		/**
		 * The entries run without gaps from 0x0000 to 0x004d, 78 in all. Every value must equal the
		 * index the resource table assigns to that name. A hand-picked value would point at a
		 * different dimen or at none.
		 */
		public static final int height_720_1280_4 = 0x7f060013;
		public static final int height_720_1280_9 = 0x7f060014;
		public static final int height_720_1280_15 = 0x7f060015;
		public static final int height_720_1280_16 = 0x7f060016;
		public static final int height_720_1280_22 = 0x7f060017;
		public static final int height_720_1280_24 = 0x7f060018;
		public static final int height_720_1280_25 = 0x7f060019;
		public static final int height_720_1280_27 = 0x7f06001a;
		public static final int height_720_1280_28 = 0x7f06001b;
		public static final int height_720_1280_30 = 0x7f06001c;
		public static final int height_720_1280_32 = 0x7f06001d;
		public static final int height_720_1280_34 = 0x7f06001e;
		public static final int height_720_1280_35 = 0x7f06001f;
		public static final int height_720_1280_37 = 0x7f060020;
		public static final int height_720_1280_40 = 0x7f060021;
		public static final int height_720_1280_51 = 0x7f060022;
		public static final int height_720_1280_56 = 0x7f060023;
		public static final int height_720_1280_57 = 0x7f060024;
		public static final int height_720_1280_70 = 0x7f060025;
		public static final int height_720_1280_79 = 0x7f060026;
		public static final int height_720_1280_80 = 0x7f060027;
		public static final int height_720_1280_95 = 0x7f060028;
		public static final int height_720_1280_96 = 0x7f060029;
		public static final int height_720_1280_100 = 0x7f06002a;
		public static final int height_720_1280_113 = 0x7f06002b;
		public static final int height_720_1280_133 = 0x7f06002c;
		public static final int height_720_1280_147 = 0x7f06002d;
		public static final int height_720_1280_178 = 0x7f06002e;
		public static final int height_720_1280_240 = 0x7f06002f;
		/**
		 * Values keep rising in declaration order across this group, ending at entry 0x4d for
		 * width_720_1280_300.
		 */
		public static final int width_720_1280_12 = 0x7f060030;
		public static final int width_720_1280_14 = 0x7f060031;
		public static final int width_720_1280_16 = 0x7f060032;
		public static final int width_720_1280_18 = 0x7f060033;
		public static final int width_720_1280_20 = 0x7f060034;
		public static final int width_720_1280_22 = 0x7f060035;
		public static final int width_720_1280_24 = 0x7f060036;
		public static final int width_720_1280_25 = 0x7f060037;
		public static final int width_720_1280_26 = 0x7f060038;
		public static final int width_720_1280_27 = 0x7f060039;
		public static final int width_720_1280_30 = 0x7f06003a;
		public static final int width_720_1280_32 = 0x7f06003b;
		public static final int width_720_1280_35 = 0x7f06003c;
		public static final int width_720_1280_36 = 0x7f06003d;
		public static final int width_720_1280_40 = 0x7f06003e;
		public static final int width_720_1280_44 = 0x7f06003f;
		public static final int width_720_1280_47 = 0x7f060040;
		public static final int width_720_1280_56 = 0x7f060041;
		public static final int width_720_1280_64 = 0x7f060042;
		public static final int width_720_1280_67 = 0x7f060043;
		public static final int width_720_1280_70 = 0x7f060044;
		public static final int width_720_1280_88 = 0x7f060045;
		public static final int width_720_1280_96 = 0x7f060046;
		public static final int width_720_1280_133 = 0x7f060047;
		public static final int width_720_1280_139 = 0x7f060048;
		public static final int width_720_1280_144 = 0x7f060049;
		public static final int width_720_1280_155 = 0x7f06004a;
		public static final int width_720_1280_170 = 0x7f06004b;
		public static final int width_720_1280_225 = 0x7f06004c;
		public static final int width_720_1280_300 = 0x7f06004d;
	}

	/**
	 * Drawable resource IDs, type 0x02. The entries run without gaps from 0x0000 to 0x0076, 119 in
	 * all, rising in declaration order. For example, ic_launcher is entry 0x24, that is 36.
	 */
	public static final class drawable {
		public static final int about_icon = 0x7f020000;
		public static final int all_city_item_bg = 0x7f020001;
		public static final int all_city_item_normal = 0x7f020002;
		public static final int all_city_item_selected = 0x7f020003;
		public static final int btn_bg = 0x7f020004;
		/**
		 * The name also exists as a layout, R.layout.button_cancel_selector (0x7f030003). The type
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
		 * Shares its name with R.id.diary_add (0x7f05004b). Only this value, with type 0x02, resolves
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
		 * more_about through more_update reuse names found in R.id, but here they carry type 0x02. For
		 * example, more_about is 0x7f02003c here and 0x7f05007d in R.id.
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
		 * The same name appears as R.id.title (0x7f050028) and R.layout.title (0x7f03002b). The three
		 * values differ in the type byte, so one cannot stand in for another kind of resource.
		 */
		public static final int title = 0x7f020071;
		public static final int title_background = 0x7f020072;
		public static final int user_be_attention_item_follow = 0x7f020073;
		public static final int user_be_attention_item_unfollow = 0x7f020074;
		/**
		 * window_close and window_commit have twins in R.id (0x7f050094 and 0x7f050095). Use this
		 * class only where a drawable is expected.
		 */
		public static final int window_close = 0x7f020075;
		public static final int window_commit = 0x7f020076;
	}

	/**
	 * View IDs under type 0x05. Because these are compile-time constants, they can serve as case
	 * labels in a switch on View.getId(). Two labels in one switch must hold different values.
	 */
	public static final class id {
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
		 * Shares its name with the layout R.layout.story_author_info (0x7f030028). findViewById needs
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
		 * Finding a view needs this value, not R.drawable.title or R.layout.title, which share the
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
		 * Also a drawable name, R.drawable.go_back (0x7f020018). This value is the view ID.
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
		 * R.drawable has window_close and window_commit too, at 0x7f020075 and 0x7f020076. These are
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

	/**
	 * Layout resource IDs, type 0x03. The entries run without gaps from 0x00 to 0x2c, 45 layouts. Pass
	 * these to setContentView or LayoutInflater.inflate; an R.id value of the same name would not
	 * match any layout.
	 */
	public static final class layout {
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
}
