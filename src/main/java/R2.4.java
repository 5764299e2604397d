/**
 * Every field here is a static final int with a literal value, so each is a compile-time constant.
 * The compiler copies the number into every class that reads it. If a value changes, all users
 * must be recompiled, or they keep the old number. Being constants, these fields can also appear
 * in annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Values in this class form one unbroken run from 6194 to 6421, one per field in declaration
     * order, which makes 228 entries (6421 - 6194 + 1). No two fields share a value. Keep it that
     * way: a switch with cases on two equal constants will not compile.
     */
    public static final class drawable {
        /**
         * The run is sorted by name and numbered upward. Adding a name in the middle and
         * renumbering moves every later field. For example, a new entry placed before
         * ps_view_press would push it from 6199 to 6200. Any class compiled against the old
         * numbers then points at the wrong entry.
         */
        public final static int ps_seek_bar_thumb_pressed = 6194;
        public final static int ps_select_complete_bg = 6195;
        public final static int ps_select_complete_normal_bg = 6196;
        public final static int ps_transparent_space = 6197;
        public final static int ps_view_normal = 6198;
        public final static int ps_view_press = 6199;
        public final static int qrcode_scan_line = 6200;
        public final static int r_qishu_bg = 6201;
        public final static int rb1_selector = 6202;
        public final static int rb2_selector = 6203;
        public final static int rb3_selector = 6204;
        public final static int rb4_selector = 6205;
        public final static int rb5_selector = 6206;
        public final static int retry_btn_default = 6207;
        public final static int retry_btn_press = 6208;
        /**
         * The selector name and the two state names around it have consecutive values (6207, 6208,
         * 6209) only because of their sort order. No code here links them, so their numbers carry
         * no meaning about each other.
         */
        public final static int retry_btn_selector = 6209;
        public final static int s_search_bg = 6210;
        public final static int s_searchbtn_bg = 6211;
        public final static int san = 6212;
        public final static int seekbar_horizontal = 6213;
        public final static int selected = 6214;
        public final static int shadow = 6215;
        public final static int shadow_book = 6216;
        public final static int shape_album = 6217;
        public final static int shape_camera = 6218;
        public final static int shape_cancel = 6219;
        public final static int share_item_frame = 6220;
        public final static int sidebar_bg = 6221;
        public final static int sign_email = 6222;
        public final static int sign_phone = 6223;
        public final static int sign_qq = 6224;
        public final static int sign_sina = 6225;
        public final static int sign_sms = 6226;
        public final static int sign_wechat = 6227;
        public final static int sl_bookbound_categoty_item = 6228;
        public final static int sl_bookbound_categoty_item_p = 6229;
        public final static int sl_box_corners_ff7f58_969696_6 = 6230;
        public final static int sl_box_corners_ff865f_969696_2 = 6231;
        public final static int sl_box_corners_ff865f_e5e5e5_2 = 6232;
        public final static int sl_box_corners_ff865f_ff865f = 6233;
        public final static int sl_check_choose_y = 6234;
        public final static int sl_check_tab_left = 6235;
        public final static int sl_check_tab_middle = 6236;
        public final static int sl_check_tab_right = 6237;
        public final static int sl_common_selector = 6238;
        public final static int sl_corners_817971_a5a5a5_6 = 6239;
        public final static int sl_corners_fa8300_ff7f58_12 = 6240;
        public final static int sl_ic_favor = 6241;
        public final static int sl_ic_favor_max = 6242;
        public final static int sl_ic_like_book = 6243;
        public final static int sl_ic_like_book_p = 6244;
        public final static int sl_ic_msg = 6245;
        /**
         * sl_tab1 to sl_tab5 happen to be consecutive (6246 to 6250). Computing one from another,
         * as in sl_tab1 + i, only works while no name sorts between them. Any insertion in that
         * stretch would break such arithmetic without a compile error.
         */
        public final static int sl_tab1 = 6246;
        public final static int sl_tab2 = 6247;
        public final static int sl_tab3 = 6248;
        public final static int sl_tab4 = 6249;
        public final static int sl_tab5 = 6250;
        public final static int sl_textcolor_333_fa8100 = 6251;
        public final static int sl_textcolor_535353_fa8100 = 6252;
        public final static int sl_textcolor_898989_fe8156 = 6253;
        public final static int sl_textcolor_969696_ff865f = 6254;
        public final static int sl_textcolor_969696_fff = 6255;
        public final static int sl_textcolor_fa8100_333 = 6256;
        public final static int sl_textcolor_fe8156_898989 = 6257;
        public final static int sl_textcolor_ff7f58_969696 = 6258;
        public final static int sl_textcolor_ff865f_898989 = 6259;
        public final static int sl_textcolor_ff865f_fff = 6260;
        public final static int sl_textcolor_fff_fa8100 = 6261;
        public final static int sl_white_common = 6262;
        public final static int spinner = 6263;
        public final static int spinner_press = 6264;
        public final static int spinner_selector = 6265;
        public final static int splash = 6266;
        public final static int ssdk_auth_title_back = 6267;
        public final static int ssdk_back_arr = 6268;
        public final static int ssdk_checkboxed = 6269;
        public final static int ssdk_country_back_arrow = 6270;
        public final static int ssdk_country_cl_divider = 6271;
        public final static int ssdk_country_clear_search = 6272;
        public final static int ssdk_country_search_icon = 6273;
        public final static int ssdk_country_sharesdk_icon = 6274;
        public final static int ssdk_exception_icon = 6275;
        public final static int ssdk_identify_icon = 6276;
        public final static int ssdk_input_bg_focus = 6277;
        public final static int ssdk_left_back = 6278;
        public final static int ssdk_load_dot_white = 6279;
        public final static int ssdk_loading = 6280;
        public final static int ssdk_logo = 6281;
        public final static int ssdk_mobile_logo = 6282;
        public final static int ssdk_oks_classic_accountkit = 6283;
        public final static int ssdk_oks_classic_alipay = 6284;
        public final static int ssdk_oks_classic_alipaymoments = 6285;
        public final static int ssdk_oks_classic_bluetooth = 6286;
        public final static int ssdk_oks_classic_check_checked = 6287;
        public final static int ssdk_oks_classic_check_default = 6288;
        public final static int ssdk_oks_classic_cmcc = 6289;
        public final static int ssdk_oks_classic_dingding = 6290;
        public final static int ssdk_oks_classic_douban = 6291;
        public final static int ssdk_oks_classic_douyin = 6292;
        public final static int ssdk_oks_classic_dropbox = 6293;
        public final static int ssdk_oks_classic_email = 6294;
        public final static int ssdk_oks_classic_evernote = 6295;
        public final static int ssdk_oks_classic_facebook = 6296;
        public final static int ssdk_oks_classic_facebookmessenger = 6297;
        public final static int ssdk_oks_classic_flickr = 6298;
        public final static int ssdk_oks_classic_foursquare = 6299;
        public final static int ssdk_oks_classic_googleplus = 6300;
        public final static int ssdk_oks_classic_honoraccount = 6301;
        public final static int ssdk_oks_classic_hwaccount = 6302;
        public final static int ssdk_oks_classic_instagram = 6303;
        public final static int ssdk_oks_classic_instapaper = 6304;
        public final static int ssdk_oks_classic_kaixin = 6305;
        public final static int ssdk_oks_classic_kakaostory = 6306;
        public final static int ssdk_oks_classic_kakaotalk = 6307;
        public final static int ssdk_oks_classic_kuaishou = 6308;
        public final static int ssdk_oks_classic_laiwang = 6309;
        public final static int ssdk_oks_classic_laiwangmoments = 6310;
        public final static int ssdk_oks_classic_lark = 6311;
        public final static int ssdk_oks_classic_line = 6312;
        public final static int ssdk_oks_classic_linkedin = 6313;
        public final static int ssdk_oks_classic_littleredbook = 6314;
        public final static int ssdk_oks_classic_meipai = 6315;
        public final static int ssdk_oks_classic_mingdao = 6316;
        public final static int ssdk_oks_classic_oasis = 6317;
        public final static int ssdk_oks_classic_pinterest = 6318;
        public final static int ssdk_oks_classic_platform_cell_back = 6319;
        public final static int ssdk_oks_classic_platfrom_cell_back_nor = 6320;
        public final static int ssdk_oks_classic_platfrom_cell_back_sel = 6321;
        public final static int ssdk_oks_classic_pocket = 6322;
        public final static int ssdk_oks_classic_progressbar = 6323;
        public final static int ssdk_oks_classic_qq = 6324;
        public final static int ssdk_oks_classic_qzone = 6325;
        public final static int ssdk_oks_classic_reddit = 6326;
        public final static int ssdk_oks_classic_renren = 6327;
        public final static int ssdk_oks_classic_shortmessage = 6328;
        public final static int ssdk_oks_classic_sinaweibo = 6329;
        public final static int ssdk_oks_classic_snapchat = 6330;
        public final static int ssdk_oks_classic_taptap = 6331;
        public final static int ssdk_oks_classic_telecom = 6332;
        public final static int ssdk_oks_classic_telegram = 6333;
        public final static int ssdk_oks_classic_tencentweibo = 6334;
        public final static int ssdk_oks_classic_threads = 6335;
        public final static int ssdk_oks_classic_tiktok = 6336;
        public final static int ssdk_oks_classic_tumblr = 6337;
        public final static int ssdk_oks_classic_twitter = 6338;
        public final static int ssdk_oks_classic_vkontakte = 6339;
        public final static int ssdk_oks_classic_watermelonvideo = 6340;
        public final static int ssdk_oks_classic_wechat = 6341;
        public final static int ssdk_oks_classic_wechatfavorite = 6342;
        public final static int ssdk_oks_classic_wechatmoments = 6343;
        public final static int ssdk_oks_classic_wework = 6344;
        public final static int ssdk_oks_classic_whatsapp = 6345;
        public final static int ssdk_oks_classic_xmaccount = 6346;
        public final static int ssdk_oks_classic_yinxiang = 6347;
        public final static int ssdk_oks_classic_yixin = 6348;
        public final static int ssdk_oks_classic_yixinmoments = 6349;
        public final static int ssdk_oks_classic_youdao = 6350;
        public final static int ssdk_oks_classic_youtube = 6351;
        public final static int ssdk_oks_ptr_ptr = 6352;
        public final static int ssdk_title_div = 6353;
        public final static int ssdk_weibo_common_shadow_top = 6354;
        public final static int ssdk_weibo_empty_failed = 6355;
        public final static int tab_background = 6356;
        public final static int tab_classify_selected = 6357;
        public final static int tab_classify_unselected = 6358;
        public final static int tab_downlload_selected = 6359;
        public final static int tab_downlload_unselected = 6360;
        public final static int tab_download_normal = 6361;
        public final static int tab_download_slected = 6362;
        public final static int tab_listen_select = 6363;
        public final static int tab_me_normal = 6364;
        public final static int tab_me_selected = 6365;
        public final static int tab_my_selected = 6366;
        public final static int tab_my_unselected = 6367;
        public final static int tab_my_unselected1 = 6368;
        public final static int tab_my_unselected2 = 6369;
        public final static int tab_player = 6370;
        public final static int tab_search_selected = 6371;
        public final static int tab_sort_normal = 6372;
        public final static int tab_sort_slected = 6373;
        public final static int tab_tsg_normal = 6374;
        public final static int tab_tsg_selected = 6375;
        /**
         * temp_hot is 6376 and temp_hot2 to temp_hot6 follow as 6377 to 6381. The name without a
         * digit sorts first, so it sits in front of the numbered ones in the run.
         */
        public final static int temp_hot = 6376;
        public final static int temp_hot2 = 6377;
        public final static int temp_hot3 = 6378;
        public final static int temp_hot4 = 6379;
        public final static int temp_hot5 = 6380;
        public final static int temp_hot6 = 6381;
        public final static int temp_main_ss = 6382;
        public final static int test_custom_background = 6383;
        public final static int tips_title = 6384;
        public final static int tooltip_frame_dark = 6385;
        public final static int tooltip_frame_light = 6386;
        public final static int tsg_icon_1 = 6387;
        public final static int tsg_icon_4 = 6388;
        public final static int tsg_icon_5 = 6389;
        public final static int tsg_icon_6 = 6390;
        public final static int tsg_is_vip = 6391;
        public final static int tsg_more = 6392;
        public final static int tsg_no_vip = 6393;
        public final static int tsg_x = 6394;
        public final static int tv_org_gray_selector = 6395;
        public final static int tv_speed_bg_shape = 6396;
        public final static int tv_speed_bg_shape_org = 6397;
        public final static int upsdk_btn_emphasis_normal_layer = 6398;
        public final static int upsdk_cancel_normal = 6399;
        public final static int upsdk_cancel_pressed = 6400;
        public final static int upsdk_third_download_bg = 6401;
        public final static int upsdk_update_all_button = 6402;
        public final static int view_veticle_retangle = 6403;
        public final static int vip = 6404;
        public final static int vip_books = 6405;
        public final static int vip_books_lable = 6406;
        public final static int vip_check = 6407;
        public final static int vip_discont = 6408;
        public final static int vip_logo = 6409;
        public final static int vip_new_books = 6410;
        public final static int vip_new_books_lable = 6411;
        public final static int vip_subscription_checked = 6412;
        public final static int vip_subscription_go_pay = 6413;
        public final static int vip_subscription_unchecked = 6414;
        public final static int voice = 6415;
        public final static int voice_white = 6416;
        public final static int weibosdk_common_shadow_top = 6417;
        public final static int weibosdk_empty_failed = 6418;
        public final static int white_radius = 6419;
        public final static int wxpay = 6420;
        /**
         * This is the last drawable value, 6421. A new name sorting after y_more would take 6422
         * without moving any existing field.
         */
        public final static int y_more = 6421;

    }

    /**
     * Values in this class form their own run, starting at 1519 and reaching at least 1732 with
     * the fields listed here. That range does not overlap the 6194 to 6421 range above. A switch
     * that mixes constants from both classes therefore has no duplicate labels.
     */
    public static final class dimen {
        /**
         * The order is plain string order, not by any number inside a name. Each value is one more
         * than the field before it, for example 1519, 1520, 1521 for the first three.
         */
        public final static int abc_action_bar_content_inset_material = 1519;
        public final static int abc_action_bar_content_inset_with_nav = 1520;
        public final static int abc_action_bar_default_height_material = 1521;
        public final static int abc_action_bar_default_padding_end_material = 1522;
        public final static int abc_action_bar_default_padding_start_material = 1523;
        public final static int abc_action_bar_elevation_material = 1524;
        public final static int abc_action_bar_icon_vertical_padding_material = 1525;
        public final static int abc_action_bar_overflow_padding_end_material = 1526;
        public final static int abc_action_bar_overflow_padding_start_material = 1527;
        public final static int abc_action_bar_stacked_max_height = 1528;
        public final static int abc_action_bar_stacked_tab_max_width = 1529;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 1530;
        public final static int abc_action_bar_subtitle_top_margin_material = 1531;
        public final static int abc_action_button_min_height_material = 1532;
        public final static int abc_action_button_min_width_material = 1533;
        public final static int abc_action_button_min_width_overflow_material = 1534;
        public final static int abc_alert_dialog_button_bar_height = 1535;
        public final static int abc_alert_dialog_button_dimen = 1536;
        public final static int abc_button_inset_horizontal_material = 1537;
        public final static int abc_button_inset_vertical_material = 1538;
        public final static int abc_button_padding_horizontal_material = 1539;
        public final static int abc_button_padding_vertical_material = 1540;
        public final static int abc_cascading_menus_min_smallest_width = 1541;
        public final static int abc_config_prefDialogWidth = 1542;
        public final static int abc_control_corner_material = 1543;
        public final static int abc_control_inset_material = 1544;
        public final static int abc_control_padding_material = 1545;
        public final static int abc_dialog_corner_radius_material = 1546;
        public final static int abc_dialog_fixed_height_major = 1547;
        public final static int abc_dialog_fixed_height_minor = 1548;
        public final static int abc_dialog_fixed_width_major = 1549;
        public final static int abc_dialog_fixed_width_minor = 1550;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 1551;
        public final static int abc_dialog_list_padding_top_no_title = 1552;
        public final static int abc_dialog_min_width_major = 1553;
        public final static int abc_dialog_min_width_minor = 1554;
        public final static int abc_dialog_padding_material = 1555;
        public final static int abc_dialog_padding_top_material = 1556;
        public final static int abc_dialog_title_divider_material = 1557;
        public final static int abc_disabled_alpha_material_dark = 1558;
        public final static int abc_disabled_alpha_material_light = 1559;
        public final static int abc_dropdownitem_icon_width = 1560;
        public final static int abc_dropdownitem_text_padding_left = 1561;
        public final static int abc_dropdownitem_text_padding_right = 1562;
        public final static int abc_edit_text_inset_bottom_material = 1563;
        public final static int abc_edit_text_inset_horizontal_material = 1564;
        public final static int abc_edit_text_inset_top_material = 1565;
        public final static int abc_floating_window_z = 1566;
        public final static int abc_list_item_height_large_material = 1567;
        public final static int abc_list_item_height_material = 1568;
        public final static int abc_list_item_height_small_material = 1569;
        public final static int abc_list_item_padding_horizontal_material = 1570;
        public final static int abc_panel_menu_list_width = 1571;
        public final static int abc_progress_bar_height_material = 1572;
        public final static int abc_search_view_preferred_height = 1573;
        public final static int abc_search_view_preferred_width = 1574;
        public final static int abc_seekbar_track_background_height_material = 1575;
        public final static int abc_seekbar_track_progress_height_material = 1576;
        public final static int abc_select_dialog_padding_start_material = 1577;
        public final static int abc_star_big = 1578;
        public final static int abc_star_medium = 1579;
        public final static int abc_star_small = 1580;
        public final static int abc_switch_padding = 1581;
        public final static int abc_text_size_body_1_material = 1582;
        public final static int abc_text_size_body_2_material = 1583;
        public final static int abc_text_size_button_material = 1584;
        public final static int abc_text_size_caption_material = 1585;
        public final static int abc_text_size_display_1_material = 1586;
        public final static int abc_text_size_display_2_material = 1587;
        public final static int abc_text_size_display_3_material = 1588;
        public final static int abc_text_size_display_4_material = 1589;
        public final static int abc_text_size_headline_material = 1590;
        public final static int abc_text_size_large_material = 1591;
        public final static int abc_text_size_medium_material = 1592;
        public final static int abc_text_size_menu_header_material = 1593;
        public final static int abc_text_size_menu_material = 1594;
        public final static int abc_text_size_small_material = 1595;
        public final static int abc_text_size_subhead_material = 1596;
        public final static int abc_text_size_subtitle_material_toolbar = 1597;
        public final static int abc_text_size_title_material = 1598;
        public final static int abc_text_size_title_material_toolbar = 1599;
        public final static int action_bar_size = 1600;
        public final static int appcompat_dialog_background_inset = 1601;
        public final static int cardview_compat_inset_shadow = 1602;
        public final static int cardview_default_elevation = 1603;
        public final static int cardview_default_radius = 1604;
        public final static int clock_face_margin_start = 1605;
        public final static int compat_button_inset_horizontal_material = 1606;
        public final static int compat_button_inset_vertical_material = 1607;
        public final static int compat_button_padding_horizontal_material = 1608;
        public final static int compat_button_padding_vertical_material = 1609;
        public final static int compat_control_corner_material = 1610;
        public final static int compat_notification_large_icon_max_height = 1611;
        public final static int compat_notification_large_icon_max_width = 1612;
        public final static int content_padding_m = 1613;
        public final static int default_dimension = 1614;
        public final static int design_appbar_elevation = 1615;
        public final static int design_bottom_navigation_active_item_max_width = 1616;
        public final static int design_bottom_navigation_active_item_min_width = 1617;
        public final static int design_bottom_navigation_active_text_size = 1618;
        public final static int design_bottom_navigation_elevation = 1619;
        public final static int design_bottom_navigation_height = 1620;
        public final static int design_bottom_navigation_icon_size = 1621;
        public final static int design_bottom_navigation_item_max_width = 1622;
        public final static int design_bottom_navigation_item_min_width = 1623;
        public final static int design_bottom_navigation_label_padding = 1624;
        public final static int design_bottom_navigation_margin = 1625;
        public final static int design_bottom_navigation_shadow_height = 1626;
        public final static int design_bottom_navigation_text_size = 1627;
        public final static int design_bottom_sheet_elevation = 1628;
        public final static int design_bottom_sheet_modal_elevation = 1629;
        public final static int design_bottom_sheet_peek_height_min = 1630;
        public final static int design_fab_border_width = 1631;
        public final static int design_fab_elevation = 1632;
        public final static int design_fab_image_size = 1633;
        public final static int design_fab_size_mini = 1634;
        public final static int design_fab_size_normal = 1635;
        public final static int design_fab_translation_z_hovered_focused = 1636;
        public final static int design_fab_translation_z_pressed = 1637;
        public final static int design_navigation_elevation = 1638;
        public final static int design_navigation_icon_padding = 1639;
        public final static int design_navigation_icon_size = 1640;
        public final static int design_navigation_item_horizontal_padding = 1641;
        public final static int design_navigation_item_icon_padding = 1642;
        public final static int design_navigation_max_width = 1643;
        public final static int design_navigation_padding_bottom = 1644;
        public final static int design_navigation_separator_vertical_padding = 1645;
        public final static int design_snackbar_action_inline_max_width = 1646;
        public final static int design_snackbar_action_text_color_alpha = 1647;
        public final static int design_snackbar_background_corner_radius = 1648;
        public final static int design_snackbar_elevation = 1649;
        public final static int design_snackbar_extra_spacing_horizontal = 1650;
        public final static int design_snackbar_max_width = 1651;
        public final static int design_snackbar_min_width = 1652;
        public final static int design_snackbar_padding_horizontal = 1653;
        public final static int design_snackbar_padding_vertical = 1654;
        public final static int design_snackbar_padding_vertical_2lines = 1655;
        public final static int design_snackbar_text_size = 1656;
        public final static int design_tab_max_width = 1657;
        public final static int design_tab_scrollable_min_width = 1658;
        public final static int design_tab_text_size = 1659;
        public final static int design_tab_text_size_2line = 1660;
        public final static int design_textinput_caption_translate_y = 1661;
        public final static int disabled_alpha_material_dark = 1662;
        public final static int disabled_alpha_material_light = 1663;
        /**
         * String order puts dp100px before dp10px, because the character '0' sorts before 'p'. The
         * values follow that order: dp100px = 1664, dp104px = 1665, dp10px = 1666. Code must not
         * assume that a larger number inside the name means a larger value.
         */
        public final static int dp100px = 1664;
        public final static int dp104px = 1665;
        /**
         * dp10px (1666) sits after dp104px (1665) and before dp110px (1667). This is an example of
         * the string order described above.
         */
        public final static int dp10px = 1666;
        public final static int dp110px = 1667;
        public final static int dp111px = 1668;
        public final static int dp11px = 1669;
        public final static int dp120px = 1670;
        public final static int dp124px = 1671;
        public final static int dp128px = 1672;
        public final static int dp129px = 1673;
        public final static int dp12px = 1674;
        public final static int dp130px = 1675;
        public final static int dp132px = 1676;
        public final static int dp134px = 1677;
        public final static int dp140px = 1678;
        public final static int dp144px = 1679;
        public final static int dp145px = 1680;
        public final static int dp147px = 1681;
        /**
         * dp14px is 1682, after dp147px (1681) and before dp156px (1683). It sits between the
         * three-digit names that share its leading digits.
         */
        public final static int dp14px = 1682;
        public final static int dp156px = 1683;
        public final static int dp158px = 1684;
        public final static int dp160px = 1685;
        public final static int dp162px = 1686;
        public final static int dp168px = 1687;
        public final static int dp16px = 1688;
        public final static int dp170px = 1689;
        public final static int dp17px = 1690;
        public final static int dp18px = 1691;
        public final static int dp190px = 1692;
        public final static int dp191px = 1693;
        public final static int dp200px = 1694;
        public final static int dp206px = 1695;
        public final static int dp20px = 1696;
        public final static int dp214px = 1697;
        public final static int dp216px = 1698;
        public final static int dp225px = 1699;
        public final static int dp22px = 1700;
        public final static int dp230px = 1701;
        public final static int dp23px = 1702;
        public final static int dp243px = 1703;
        public final static int dp24px = 1704;
        public final static int dp254px = 1705;
        public final static int dp25px = 1706;
        public final static int dp260px = 1707;
        public final static int dp26px = 1708;
        public final static int dp272px = 1709;
        public final static int dp27px = 1710;
        public final static int dp28px = 1711;
        public final static int dp29px = 1712;
        /**
         * dp2px comes after dp29px and gets 1713. It is not near the start of the dp group, since
         * "dp2p" sorts after "dp29" once 'p' is compared with '9'.
         */
        public final static int dp2px = 1713;
        /**
         * dp300px (1714) follows dp2px (1713) directly. The digit '3' sorts after '2' no matter
         * how many digits come after it.
         */
        public final static int dp300px = 1714;
        public final static int dp30px = 1715;
        public final static int dp327px = 1716;
        public final static int dp32px = 1717;
        public final static int dp33px = 1718;
        public final static int dp34px = 1719;
        public final static int dp35px = 1720;
        public final static int dp36px = 1721;
        public final static int dp375px = 1722;
        public final static int dp37px = 1723;
        public final static int dp380px = 1724;
        public final static int dp386px = 1725;
        public final static int dp38px = 1726;
        public final static int dp39px = 1727;
        /**
         * dp40px is 1728, right after dp39px (1727). Here the name order and the number inside the
         * names agree, but only by chance of the digits.
         */
        public final static int dp40px = 1728;
        public final static int dp420px = 1729;
        public final static int dp42px = 1730;
        public final static int dp430px = 1731;
        /**
         * This is the last dimension value, 1732. A new name sorting after dp43px would take the
         * next free number without moving any existing field. A name sorting earlier, if numbered
         * the same way, would shift every field from its position down to here.
         */
        public final static int dp43px = 1732;

    }
}
