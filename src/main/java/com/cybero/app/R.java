package com.cybero.app;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}

		public static int connect_progress_anim=2130771992;

		public static int cycle_5=2130771993;

		public static int dialog_enter_anim=2130771998;

		public static int dialog_exit_anim=2130771999;

		public static int fade_in=2130772000;

		public static int fade_out=2130772001;

		public static int shake_anim=2130772018;
	}

	public static final class array {
		private array() {}

		public static int allowinsecures=2130903040;

		public static int bypass_private_ip_address=2130903041;

		public static int core_loglevel=2130903042;

		public static int flows=2130903043;

		public static int fragment_packets=2130903044;

		public static int header_type_kcp_and_quic=2130903045;

		public static int header_type_tcp=2130903046;

		public static int language_select=2130903047;

		public static int language_select_value=2130903048;

		public static int mode_entries=2130903049;

		public static int mode_type_grpc=2130903050;

		public static int mode_value=2130903051;

		public static int mux_xudp_quic_entries=2130903052;

		public static int mux_xudp_quic_value=2130903053;

		public static int networks=2130903054;

		public static int outbound_tag=2130903055;

		public static int preset_rulesets=2130903056;

		public static int routing_domain_strategy=2130903057;

		public static int securitys=2130903058;

		public static int share_method=2130903059;

		public static int share_sub_method=2130903060;

		public static int ss_securitys=2130903061;

		public static int streamsecurity_alpn=2130903062;

		public static int streamsecurity_utls=2130903063;

		public static int streamsecuritys=2130903064;

		public static int streamsecurityxs=2130903065;

		public static int ui_mode_night=2130903066;

		public static int ui_mode_night_value=2130903067;
	}

	public static final class attr {
		private attr() {}

		public static int auto_mirror=2130968655;

		public static int piv_color=2130969547;

		public static int piv_icon=2130969548;

		public static int piv_title=2130969549;
	}

	public static final class bool {
		private bool() {}

		public static int config_materialPreferenceIconSpaceReserved=2131034114;
	}

	public static final class color {
		private color() {}

		public static int black=2131099681;

		public static int black_10=2131099682;

		public static int black_20=2131099683;

		public static int black_30=2131099684;

		public static int black_40=2131099685;

		public static int black_5=2131099686;

		public static int black_50=2131099687;

		public static int black_60=2131099688;

		public static int black_70=2131099689;

		public static int black_80=2131099690;

		public static int black_90=2131099691;

		public static int black_always=2131099692;

		public static int colorAccent=2131099711;

		public static int colorConfigType=2131099712;

		public static int colorPing=2131099713;

		public static int colorPingRed=2131099714;

		public static int colorPrimary=2131099715;

		public static int color_back=2131099716;

		public static int color_bnv_back=2131099717;

		public static int color_bnv_item=2131099718;

		public static int color_card=2131099719;

		public static int color_connect_state_1=2131099720;

		public static int color_connect_state_2=2131099721;

		public static int color_connect_state_3=2131099722;

		public static int color_dialog_back=2131099723;

		public static int color_disconnect_shape_1=2131099724;

		public static int color_disconnect_shape_2=2131099725;

		public static int color_download=2131099726;

		public static int color_fab_active=2131099727;

		public static int color_fab_inactive=2131099728;

		public static int color_highlight_material=2131099729;

		public static int color_main=2131099730;

		public static int color_main_2=2131099731;

		public static int color_not_connected=2131099732;

		public static int color_progress_connect=2131099733;

		public static int color_ripple_black=2131099734;

		public static int color_ripple_white=2131099735;

		public static int color_secondary=2131099736;

		public static int color_switch_track=2131099737;

		public static int color_text_shadow=2131099738;

		public static int color_til=2131099739;

		public static int color_upload=2131099740;

		public static int ic_banner_background=2131099800;

		public static int ic_launcher_background=2131099801;

		public static int red=2131100468;

		public static int white=2131100483;

		public static int white_10=2131100484;

		public static int white_20=2131100485;

		public static int white_30=2131100486;

		public static int white_40=2131100487;

		public static int white_5=2131100488;

		public static int white_50=2131100489;

		public static int white_60=2131100490;

		public static int white_70=2131100491;

		public static int white_80=2131100492;

		public static int white_90=2131100493;

		public static int white_always=2131100494;
	}

	public static final class dimen {
		private dimen() {}

		public static int activity_horizontal_margin=2131165265;

		public static int activity_vertical_margin=2131165266;

		public static int bypass_list_header_height=2131165272;

		public static int cardview_margin=2131165276;

		public static int connection_test_height=2131165285;

		public static int edit_height=2131165339;

		public static int layout_margin_right_height=2131165353;

		public static int layout_margin_spacing=2131165354;

		public static int layout_margin_top_height=2131165355;

		public static int nav_header_height=2131165981;

		public static int nav_header_vertical_spacing=2131165982;

		public static int padding=2131165998;

		public static int padding_end=2131166000;

		public static int padding_start=2131166001;

		public static int png_height=2131166002;

		public static int preference_category_padding_start=2131166003;

		public static int server_height=2131166011;

		public static int sub_height=2131166012;
	}

	public static final class drawable {
		private drawable() {}

		public static int back_dialog=2131230841;

		public static int back_profile_avatar=2131230842;

		public static int back_widget=2131230843;

		public static int ic_about_24dp=2131230882;

		public static int ic_action_done=2131230883;

		public static int ic_add_24dp=2131230884;

		public static int ic_arrow_bottom=2131230886;

		public static int ic_arrow_right=2131230888;

		public static int ic_arrow_top=2131230889;

		public static int ic_back=2131230890;

		public static int ic_backup_24dp=2131230891;

		public static int ic_close=2131230900;

		public static int ic_cloud_download_24dp=2131230901;

		public static int ic_connect_power=2131230902;

		public static int ic_copy=2131230903;

		public static int ic_dark_mode=2131230904;

		public static int ic_delete_24dp=2131230905;

		public static int ic_description_24dp=2131230906;

		public static int ic_dns=2131230907;

		public static int ic_dns_start=2131230908;

		public static int ic_dns_stop=2131230909;

		public static int ic_download=2131230910;

		public static int ic_edit_24dp=2131230911;

		public static int ic_fab_check=2131230912;

		public static int ic_feedback_24dp=2131230913;

		public static int ic_file_24dp=2131230914;

		public static int ic_game=2131230915;

		public static int ic_home=2131230916;

		public static int ic_image_24dp=2131230917;

		public static int ic_lock_24dp=2131230919;

		public static int ic_logcat_24dp=2131230920;

		public static int ic_logo=2131230921;

		public static int ic_logout=2131230922;

		public static int ic_outline_filter_alt_24=2131230930;

		public static int ic_per_app_proxy=2131230931;

		public static int ic_play_24dp=2131230932;

		public static int ic_privacy_24dp=2131230933;

		public static int ic_profile=2131230934;

		public static int ic_promotion_24dp=2131230935;

		public static int ic_qu_scan_24dp=2131230936;

		public static int ic_qu_switch_24dp=2131230937;

		public static int ic_restore_24dp=2131230938;

		public static int ic_rounded_corner_active=2131230939;

		public static int ic_rounded_corner_inactive=2131230940;

		public static int ic_routing_24dp=2131230941;

		public static int ic_save_24dp=2131230942;

		public static int ic_scan_24dp=2131230943;

		public static int ic_secure=2131230945;

		public static int ic_select_all_24dp=2131230946;

		public static int ic_server_sample=2131230947;

		public static int ic_server_select=2131230948;

		public static int ic_server_selected=2131230949;

		public static int ic_server_unselected=2131230950;

		public static int ic_servers=2131230951;

		public static int ic_settings_24dp=2131230952;

		public static int ic_share_24dp=2131230953;

		public static int ic_sim_select=2131230954;

		public static int ic_source_code_24dp=2131230955;

		public static int ic_stat_direct=2131230956;

		public static int ic_stat_name=2131230957;

		public static int ic_stat_name_black=2131230958;

		public static int ic_stat_proxy=2131230959;

		public static int ic_stop_24dp=2131230960;

		public static int ic_subscriptions_24dp=2131230961;

		public static int ic_telegram=2131230962;

		public static int ic_telegram_24dp=2131230963;

		public static int ic_upload=2131230964;

		public static int icon_reload=2131230965;

		public static int image_avatar=2131230966;

		public static int image_background_dark=2131230967;

		public static int image_background_light=2131230968;

		public static int image_disconnect=2131230969;

		public static int image_disconnect_2=2131230970;

		public static int image_splash_alpha=2131230972;

		public static int image_splash_dark=2131230973;

		public static int image_splash_light=2131230974;

		public static int image_world=2131230975;

		public static int image_world_2=2131230976;

		public static int nav_header_bg=2131231036;

		public static int shape_circle=2131231053;

		public static int shape_widget_connected=2131231054;

		public static int shape_widget_not_connected=2131231055;

		public static int shape_widget_progress=2131231056;
	}

	public static final class font {
		private font() {}

		public static int aller_regular=2131296256;

		public static int andika_new_basic_r=2131296257;

		public static int digit_font=2131296258;

		public static int digitalt_medium=2131296259;

		public static int duepuntozero_extrabold=2131296260;

		public static int main_font=2131296261;

		public static int montserrat_thin=2131296262;

		public static int persian_font=2131296263;

		public static int second_font=2131296264;

		public static int shabnam=2131296265;
	}

	public static final class id {
		private id() {}

		public static int about=2131361806;

		public static int account=2131361841;

		public static int add_config=2131361866;

		public static int add_file=2131361867;

		public static int add_rule=2131361868;

		public static int add_url=2131361869;

		public static int asset_name=2131361884;

		public static int asset_properties=2131361885;

		public static int auto_update_check=2131361891;

		public static int bnv=2131361904;

		public static int btnDay=2131361916;

		public static int btnOffCodeCheck=2131361917;

		public static int btnRestartApp=2131361918;

		public static int btnRetry=2131361919;

		public static int btnSim=2131361920;

		public static int btnSite=2131361921;

		public static int btnSubmit=2131361922;

		public static int cardBuyPlan=2131361929;

		public static int cardChangeServer=2131361930;

		public static int cardChangeSim=2131361931;

		public static int cardDarkMode=2131361932;

		public static int cardParent=2131361933;

		public static int card_view=2131361936;

		public static int check_box=2131361946;

		public static int chk_enable=2131361949;

		public static int chk_locked=2131361950;

		public static int clear_all=2131361953;

		public static int container_bypass_apps=2131361967;

		public static int container_per_app_proxy=2131361968;

		public static int copy_all=2131361974;

		public static int del_all_config=2131361988;

		public static int del_config=2131361989;

		public static int del_duplicate_config=2131361990;

		public static int del_invalid_config=2131361991;

		public static int dns=2131362008;

		public static int domainIp=2131362009;

		public static int download_file=2131362010;

		public static int drawer_layout=2131362019;

		public static int editor=2131362028;

		public static int edtOffCode=2131362029;

		public static int et_address=2131362039;

		public static int et_alterId=2131362040;

		public static int et_domain=2131362041;

		public static int et_filter=2131362042;

		public static int et_id=2131362043;

		public static int et_ip=2131362044;

		public static int et_keyword=2131362045;

		public static int et_local_address=2131362046;

		public static int et_local_mtu=2131362047;

		public static int et_network=2131362048;

		public static int et_next_profile=2131362049;

		public static int et_obfs_password=2131362050;

		public static int et_path=2131362051;

		public static int et_port=2131362052;

		public static int et_pre_profile=2131362053;

		public static int et_protocol=2131362054;

		public static int et_public_key=2131362055;

		public static int et_remarks=2131362056;

		public static int et_request_host=2131362057;

		public static int et_reserved1=2131362058;

		public static int et_reserved2=2131362059;

		public static int et_reserved3=2131362060;

		public static int et_security=2131362061;

		public static int et_short_id=2131362062;

		public static int et_sni=2131362063;

		public static int et_spider_x=2131362064;

		public static int et_url=2131362065;

		public static int export_all=2131362069;

		public static int export_proxy_app=2131362070;

		public static int export_rulesets_to_clipboard=2131362071;

		public static int fab=2131362072;

		public static int fabProgressCircle=2131362073;

		public static int fragment_settings=2131362091;

		public static int frameConnect=2131362092;

		public static int frameConnect2=2131362093;

		public static int frameParent=2131362094;

		public static int group_id2=2131362104;

		public static int group_main=2131362105;

		public static int header_view=2131362110;

		public static int home=2131362113;

		public static int icon=2131362117;

		public static int imgArrow=2131362128;

		public static int imgBackground=2131362129;

		public static int imgChangeDomain=2131362130;

		public static int imgCheck=2131362131;

		public static int imgConnect=2131362132;

		public static int imgConnectPower=2131362133;

		public static int imgIcon=2131362134;

		public static int imgImage=2131362135;

		public static int imgLogo=2131362136;

		public static int imgSelected=2131362137;

		public static int imgServer=2131362138;

		public static int imgServerIcon=2131362139;

		public static int imgStart=2131362140;

		public static int imgSubmit=2131362141;

		public static int imgToolbarBack=2131362142;

		public static int img_locked=2131362143;

		public static int import_clipboard=2131362145;

		public static int import_config_custom_clipboard=2131362146;

		public static int import_config_custom_local=2131362147;

		public static int import_config_custom_url=2131362148;

		public static int import_config_custom_url_scan=2131362149;

		public static int import_manually_http=2131362150;

		public static int import_manually_hysteria2=2131362151;

		public static int import_manually_socks=2131362152;

		public static int import_manually_ss=2131362153;

		public static int import_manually_trojan=2131362154;

		public static int import_manually_vless=2131362155;

		public static int import_manually_vmess=2131362156;

		public static int import_manually_wireguard=2131362157;

		public static int import_proxy_app=2131362158;

		public static int import_qrcode=2131362159;

		public static int import_rulesets=2131362160;

		public static int import_rulesets_from_clipboard=2131362161;

		public static int info_container=2131362165;

		public static int item_bg=2131362170;

		public static int item_cardview=2131362171;

		public static int iv_qcode=2131362173;

		public static int lay_allow_insecure=2131362177;

		public static int lay_public_key=2131362178;

		public static int lay_short_id=2131362179;

		public static int lay_sni=2131362180;

		public static int lay_spider_x=2131362181;

		public static int lay_stream_alpn=2131362182;

		public static int lay_stream_fingerprint=2131362183;

		public static int lay_stream_security=2131362184;

		public static int layoutBackground=2131362186;

		public static int layoutToolbar=2131362187;

		public static int layout_backup=2131362188;

		public static int layout_edit=2131362189;

		public static int layout_feedback=2131362190;

		public static int layout_indicator=2131362191;

		public static int layout_privacy_policy=2131362192;

		public static int layout_remove=2131362193;

		public static int layout_restore=2131362194;

		public static int layout_share=2131362195;

		public static int layout_soure_ccode=2131362196;

		public static int layout_switch=2131362197;

		public static int layout_test=2131362198;

		public static int layout_tg_channel=2131362199;

		public static int linearContent=2131362207;

		public static int linearParent=2131362208;

		public static int linearSpeed=2131362209;

		public static int listview=2131362212;

		public static int logcat=2131362214;

		public static int lottieConnect=2131362215;

		public static int main_content=2131362219;

		public static int name=2131362284;

		public static int nav_view=2131362285;

		public static int nested=2131362293;

		public static int outboundTag=2131362323;

		public static int package_name=2131362327;

		public static int pb_waiting=2131362337;

		public static int ping_all=2131362341;

		public static int pivArrow=2131362342;

		public static int pivDns=2131362343;

		public static int pivIcon=2131362344;

		public static int pivLogout=2131362345;

		public static int pivProxy=2131362346;

		public static int pivTelegram=2131362347;

		public static int pivTitle=2131362348;

		public static int pivValue=2131362349;

		public static int placeholder=2131362350;

		public static int progress=2131362359;

		public static int progressConnect=2131362360;

		public static int progressLoading=2131362361;

		public static int progressSubmit=2131362362;

		public static int progressTraffic=2131362363;

		public static int promotion=2131362366;

		public static int real_ping_all=2131362369;

		public static int recycler=2131362371;

		public static int recyclerChildren=2131362372;

		public static int recycler_view=2131362373;

		public static int remarks=2131362374;

		public static int routing_setting=2131362384;

		public static int save_config=2131362389;

		public static int scan_code=2131362394;

		public static int search_view=2131362410;

		public static int select_all=2131362415;

		public static int select_photo=2131362417;

		public static int select_proxy_app=2131362418;

		public static int servers=2131362421;

		public static int service_restart=2131362422;

		public static int settings=2131362423;

		public static int sort_by_test_results=2131362439;

		public static int sp_allow_insecure=2131362441;

		public static int sp_domain_strategy=2131362442;

		public static int sp_flow=2131362443;

		public static int sp_header_type=2131362444;

		public static int sp_header_type_title=2131362445;

		public static int sp_network=2131362446;

		public static int sp_outbound_tag=2131362447;

		public static int sp_security=2131362448;

		public static int sp_stream_alpn=2131362449;

		public static int sp_stream_fingerprint=2131362450;

		public static int sp_stream_security=2131362451;

		public static int sp_subscriptionId=2131362452;

		public static int sub_setting=2131362478;

		public static int sub_update=2131362479;

		public static int sv_logcat=2131362483;

		public static int switchDarkMode=2131362484;

		public static int switch_bypass_apps=2131362486;

		public static int switch_per_app_proxy=2131362487;

		public static int switch_start_service=2131362488;

		public static int tab_group=2131362490;

		public static int tieDns=2131362520;

		public static int tieDomain=2131362521;

		public static int tieMobile=2131362522;

		public static int tieName=2131362523;

		public static int tiePassword=2131362524;

		public static int tieUsername=2131362525;

		public static int toolbar=2131362531;

		public static int tv_alterId=2131362546;

		public static int tv_backup_summary=2131362547;

		public static int tv_bypass_apps=2131362548;

		public static int tv_logcat=2131362549;

		public static int tv_name=2131362550;

		public static int tv_path=2131362551;

		public static int tv_request_host=2131362552;

		public static int tv_statistics=2131362553;

		public static int tv_subscription=2131362554;

		public static int tv_test_result=2131362555;

		public static int tv_test_state=2131362556;

		public static int tv_type=2131362557;

		public static int tv_url=2131362558;

		public static int tv_version=2131362559;

		public static int txtAlert=2131362560;

		public static int txtCategoryName=2131362561;

		public static int txtDownload=2131362562;

		public static int txtDownloadUnit=2131362563;

		public static int txtForgot=2131362564;

		public static int txtMobile=2131362565;

		public static int txtName=2131362566;

		public static int txtNegative=2131362567;

		public static int txtPositive=2131362568;

		public static int txtQuestion=2131362569;

		public static int txtServerName=2131362570;

		public static int txtSimName=2131362571;

		public static int txtState=2131362572;

		public static int txtTime=2131362573;

		public static int txtTitle=2131362574;

		public static int txtToolbarTitle=2131362575;

		public static int txtTraffic=2131362576;

		public static int txtTrafficTitle=2131362577;

		public static int txtUpload=2131362578;

		public static int txtUploadUnit=2131362579;

		public static int txtUsername=2131362580;

		public static int txtVersionName=2131362581;

		public static int uiStatusView=2131362582;

		public static int user_asset_setting=2131362588;

		public static int viewLineToolbar=2131362590;

		public static int viewPager=2131362591;

		public static int vusFrameRefresh=2131362600;

		public static int vusIcon=2131362601;

		public static int vusLinearEmpty=2131362602;

		public static int vusNested=2131362603;

		public static int vusProgressBar=2131362604;

		public static int vusTxtText=2131362605;

		public static int vusTxtTitle=2131362606;
	}

	public static final class layout {
		private layout() {}

		public static int activity_about=2131558428;

		public static int activity_bypass_list=2131558429;

		public static int activity_change_dns=2131558430;

		public static int activity_change_domain=2131558431;

		public static int activity_home=2131558432;

		public static int activity_logcat=2131558433;

		public static int activity_login=2131558434;

		public static int activity_main=2131558435;

		public static int activity_none=2131558436;

		public static int activity_profile_update=2131558437;

		public static int activity_routing_edit=2131558438;

		public static int activity_routing_setting=2131558439;

		public static int activity_server_custom_config=2131558440;

		public static int activity_server_hysteria2=2131558441;

		public static int activity_server_shadowsocks=2131558442;

		public static int activity_server_socks=2131558443;

		public static int activity_server_trojan=2131558444;

		public static int activity_server_vless=2131558445;

		public static int activity_server_vmess=2131558446;

		public static int activity_server_wireguard=2131558447;

		public static int activity_settings=2131558448;

		public static int activity_splash=2131558449;

		public static int activity_sub_edit=2131558450;

		public static int activity_sub_setting=2131558451;

		public static int activity_tasker=2131558452;

		public static int activity_user_asset_url=2131558453;

		public static int dialog_alert=2131558476;

		public static int dialog_config_filter=2131558477;

		public static int dialog_progress=2131558478;

		public static int dialog_question=2131558479;

		public static int dialog_sim=2131558480;

		public static int fragment_connect=2131558482;

		public static int fragment_dns=2131558483;

		public static int fragment_profile=2131558484;

		public static int fragment_servers=2131558485;

		public static int item_dns=2131558490;

		public static int item_qrcode=2131558491;

		public static int item_recycler_bypass_list=2131558492;

		public static int item_recycler_footer=2131558493;

		public static int item_recycler_main=2131558494;

		public static int item_recycler_routing_setting=2131558495;

		public static int item_recycler_sub_setting=2131558496;

		public static int item_recycler_user_asset=2131558497;

		public static int item_server=2131558498;

		public static int item_server_child=2131558499;

		public static int item_sim=2131558500;

		public static int layout_address_port=2131558501;

		public static int layout_background=2131558502;

		public static int layout_progress=2131558503;

		public static int layout_tls=2131558504;

		public static int layout_tls_hysteria2=2131558505;

		public static int layout_toolbar=2131558506;

		public static int layout_transport=2131558507;

		public static int nav_header=2131558561;

		public static int preference_with_help_link=2131558593;

		public static int view_profile_item=2131558598;

		public static int view_ui_status=2131558599;

		public static int widget_switch=2131558600;
	}

	public static final class menu {
		private menu() {}

		public static int action_server=2131689472;

		public static int action_sub_setting=2131689473;

		public static int menu_asset=2131689474;

		public static int menu_bnv_items=2131689475;

		public static int menu_bypass_list=2131689476;

		public static int menu_drawer=2131689477;

		public static int menu_logcat=2131689478;

		public static int menu_main=2131689479;

		public static int menu_routing_setting=2131689480;

		public static int menu_scanner=2131689481;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int ic_banner=2131755008;

		public static int ic_banner_foreground=2131755009;

		public static int ic_launcher=2131755010;

		public static int ic_launcher_foreground=2131755011;

		public static int ic_launcher_round=2131755012;
	}

	public static final class raw {
		private raw() {}

		public static int licenses=2131886082;

		public static int lottie_connect=2131886083;
	}

	public static final class string {
		private string() {}

		public static int about=2131951643;

		public static int account=2131951644;

		public static int account_expired=2131951645;

		public static int action_about=2131951646;

		public static int action_app_filter=2131951647;

		public static int action_custom_dns=2131951648;

		public static int action_dns_test=2131951649;

		public static int action_home=2131951650;

		public static int action_more_app=2131951651;

		public static int action_more_option=2131951652;

		public static int action_rate_us=2131951653;

		public static int action_search=2131951654;

		public static int action_send_feedback=2131951655;

		public static int action_setting=2131951656;

		public static int action_settings=2131951657;

		public static int action_share=2131951658;

		public static int add_custom_dns_text=2131951659;

		public static int add_screenshot_text=2131951660;

		public static int added_text=2131951661;

		public static int app_name=2131951663;

		public static int app_theme_text=2131951664;

		public static int app_tile_first_use=2131951665;

		public static int app_tile_name=2131951666;

		public static int app_version_text=2131951667;

		public static int app_widget_name=2131951668;

		public static int at_least_one_dns_text=2131951670;

		public static int at_least_one_item_text=2131951671;

		public static int automatic_at_sunset_text=2131951672;

		public static int automatic_at_sunset_trans_text=2131951673;

		public static int automatically_start_mobile_text=2131951674;

		public static int automatically_start_wifi_text=2131951675;

		public static int automation_text=2131951676;

		public static int begin_dns_speed_test_text=2131951677;

		public static int cancel=2131951691;

		public static int cancel_text=2131951692;

		public static int change=2131951694;

		public static int change_dns=2131951695;

		public static int change_language_text=2131951696;

		public static int choose_a_dns_provider_text=2131951700;

		public static int clear_cache_text=2131951701;

		public static int code_check=2131951703;

		public static int com_google_firebase_crashlytics_mapping_file_id=2131951704;

		public static int confirm_delete_title_text=2131951723;

		public static int connected=2131951724;

		public static int connected_progress_text=2131951725;

		public static int connected_text=2131951726;

		public static int connecting_=2131951727;

		public static int connection_connected=2131951728;

		public static int connection_not_connected=2131951729;

		public static int connection_secure=2131951730;

		public static int connection_test_available=2131951731;

		public static int connection_test_error=2131951732;

		public static int connection_test_error_status_code=2131951733;

		public static int connection_test_fail=2131951734;

		public static int connection_test_pending=2131951735;

		public static int connection_test_testing=2131951736;

		public static int copied=2131951737;

		public static int copy_text=2131951739;

		public static int copy_wallet_address=2131951740;

		public static int could_not_configure_vpn_service=2131951741;

		public static int current_theme_text=2131951742;

		public static int custom_dns_enter_manually_text=2131951743;

		public static int custom_dns_message_text=2131951744;

		public static int dark_mode=2131951745;

		public static int dark_mode_text=2131951746;

		public static int dark_theme_text=2131951747;

		public static int days=2131951748;

		public static int default_web_client_id=2131951749;

		public static int del_config_comfirm=2131951750;

		public static int del_invalid_config_comfirm=2131951751;

		public static int delete_message_text=2131951752;

		public static int delete_text=2131951753;

		public static int device_text=2131951754;

		public static int disconnected=2131951755;

		public static int disconnected_progress_text=2131951756;

		public static int disconnected_text=2131951757;

		public static int disconnecting_=2131951758;

		public static int dns=2131951759;

		public static int dns1_text=2131951760;

		public static int dns2_text=2131951761;

		public static int dns3_text=2131951762;

		public static int dns4_text=2131951763;

		public static int dns_channel_id=2131951764;

		public static int dns_type_text=2131951765;

		public static int dnss=2131951766;

		public static int do_update=2131951767;

		public static int domain_change_desc=2131951768;

		public static int domain_hint=2131951769;

		public static int donate=2131951770;

		public static int download=2131951771;

		public static int edit_text=2131951772;

		public static int empty_home=2131951773;

		public static int empty_home_desc=2131951774;

		public static int empty_list_text=2131951775;

		public static int enter_to_site=2131951776;

		public static int error_connection=2131951778;

		public static int error_occurred=2131951780;

		public static int error_vpn_text=2131951781;

		public static int feedbackEditTextError=2131951787;

		public static int feedbackEditTextHint=2131951788;

		public static int filter_changes_text=2131951789;

		public static int filter_changes_text_trans=2131951790;

		public static int filter_config_all=2131951791;

		public static int filter_option_text=2131951792;

		public static int firebase_channel_id=2131951793;

		public static int fix_filter=2131951794;

		public static int forgot_password=2131951795;

		public static int free_memory_text=2131951796;

		public static int gcm_defaultSenderId=2131951797;

		public static int google_api_key=2131951798;

		public static int google_app_id=2131951799;

		public static int google_crash_reporting_api_key=2131951800;

		public static int google_storage_bucket=2131951801;

		public static int hello_blank_fragment=2131951802;

		public static int help_support_text=2131951803;

		public static int home=2131951805;

		public static int import_subscription_failure=2131951807;

		public static int import_subscription_success=2131951808;

		public static int important_custom_dns_text=2131951809;

		public static int invalid_code=2131951810;

		public static int is_automatic_at_mobile_data=2131951811;

		public static int is_automatic_at_wifi_text=2131951812;

		public static int is_dark_mode_text=2131951813;

		public static int is_dns_active_text=2131951814;

		public static int is_start_on_boot_text=2131951815;

		public static int language_text=2131951817;

		public static int logcat_clear=2131951818;

		public static int logcat_copy=2131951819;

		public static int login=2131951820;

		public static int login_desc=2131951821;

		public static int login_title=2131951822;

		public static int logout=2131951823;

		public static int logout_question=2131951824;

		public static int menu_all_apps=2131951863;

		public static int menu_all_apps_trans=2131951864;

		public static int menu_alphabetical_order=2131951865;

		public static int menu_alphabetical_order_trans=2131951866;

		public static int menu_custom_app=2131951867;

		public static int menu_custom_app_trans=2131951868;

		public static int menu_custom_dns=2131951869;

		public static int menu_custom_dns_trans=2131951870;

		public static int menu_default_dns=2131951871;

		public static int menu_default_dns_trans=2131951872;

		public static int menu_installation_date=2131951873;

		public static int menu_installation_date_trans=2131951874;

		public static int menu_item_add_asset=2131951875;

		public static int menu_item_add_config=2131951876;

		public static int menu_item_add_file=2131951877;

		public static int menu_item_add_url=2131951878;

		public static int menu_item_del_config=2131951879;

		public static int menu_item_download_file=2131951880;

		public static int menu_item_export_proxy_app=2131951881;

		public static int menu_item_import_config_clipboard=2131951882;

		public static int menu_item_import_config_custom=2131951883;

		public static int menu_item_import_config_custom_clipboard=2131951884;

		public static int menu_item_import_config_custom_local=2131951885;

		public static int menu_item_import_config_custom_url=2131951886;

		public static int menu_item_import_config_custom_url_scan=2131951887;

		public static int menu_item_import_config_manually_http=2131951888;

		public static int menu_item_import_config_manually_hysteria2=2131951889;

		public static int menu_item_import_config_manually_socks=2131951890;

		public static int menu_item_import_config_manually_ss=2131951891;

		public static int menu_item_import_config_manually_trojan=2131951892;

		public static int menu_item_import_config_manually_vless=2131951893;

		public static int menu_item_import_config_manually_vmess=2131951894;

		public static int menu_item_import_config_manually_wireguard=2131951895;

		public static int menu_item_import_config_qrcode=2131951896;

		public static int menu_item_import_proxy_app=2131951897;

		public static int menu_item_save_config=2131951898;

		public static int menu_item_search=2131951899;

		public static int menu_item_select_all=2131951900;

		public static int menu_item_select_proxy_app=2131951901;

		public static int menu_no_apps=2131951902;

		public static int menu_no_apps_trans=2131951903;

		public static int menu_only_system_apps=2131951904;

		public static int menu_only_system_apps_trans=2131951905;

		public static int menu_only_user_apps=2131951906;

		public static int menu_only_user_apps_trans=2131951907;

		public static int menu_system_app_except_browser=2131951908;

		public static int menu_system_app_except_browser_trans=2131951909;

		public static int menu_system_apps=2131951910;

		public static int menu_system_apps_trans=2131951911;

		public static int menu_user_apps=2131951912;

		public static int menu_user_apps_trans=2131951913;

		public static int message_of_the_day=2131951914;

		public static int migration_fail=2131951915;

		public static int migration_success=2131951916;

		public static int mobile=2131951917;

		public static int mobile_data_text=2131951918;

		public static int modify_notification_text=2131951921;

		public static int msg_dialog_progress=2131951922;

		public static int msg_downloading_content=2131951923;

		public static int msg_enter_keywords=2131951924;

		public static int msg_file_not_found=2131951925;

		public static int msg_remark_is_duplicate=2131951926;

		public static int msg_token_fmt=2131951927;

		public static int name=2131951990;

		public static int name_text=2131951991;

		public static int navigation_drawer_close=2131951992;

		public static int navigation_drawer_open=2131951993;

		public static int network_speed_text=2131951994;

		public static int network_type_text=2131951995;

		public static int no_internet_text=2131951996;

		public static int none_text=2131951997;

		public static int not_connected=2131951998;

		public static int not_connected_text=2131951999;

		public static int not_installed_bazaar=2131952000;

		public static int notification_action_more=2131952002;

		public static int notification_action_pause=2131952003;

		public static int notification_action_stop_v2ray=2131952004;

		public static int notification_paused_text=2131952005;

		public static int notification_paused_title=2131952006;

		public static int notification_permission_required=2131952007;

		public static int notification_reconnecting=2131952008;

		public static int notification_reconnecting_error=2131952009;

		public static int notification_running=2131952010;

		public static int notification_starting=2131952011;

		public static int notification_stopped=2131952012;

		public static int notification_stopping=2131952013;

		public static int notification_title=2131952014;

		public static int notification_waiting_for_net=2131952015;

		public static int notification_with_more_option_text=2131952016;

		public static int notification_with_network_speed_text=2131952017;

		public static int notifications_group_service=2131952018;

		public static int notifications_group_updates=2131952019;

		public static int notifications_paused=2131952020;

		public static int notifications_paused_desc=2131952021;

		public static int notifications_running=2131952022;

		public static int notifications_running_desc=2131952023;

		public static int notifications_speed_test_desc=2131952024;

		public static int notifications_update=2131952025;

		public static int notifications_update_desc=2131952026;

		public static int off_code=2131952027;

		public static int off_text=2131952028;

		public static int off_trans_text=2131952029;

		public static int ok=2131952030;

		public static int ok_text=2131952031;

		public static int on_text=2131952032;

		public static int on_trans_text=2131952033;

		public static int os_api_level_text=2131952034;

		public static int page_refreshed_text=2131952035;

		public static int password=2131952036;

		public static int per_app_proxy=2131952042;

		public static int please_enter_dns_name_text=2131952043;

		public static int please_enter_dns_value_text=2131952044;

		public static int privacy_policy_text=2131952046;

		public static int profile_update_desc=2131952047;

		public static int profile_update_title=2131952048;

		public static int project_id=2131952049;

		public static int removed_text=2131952050;

		public static int report_a_bug_summary_text=2131952051;

		public static int report_a_bug_text=2131952052;

		public static int retry=2131952053;

		public static int routing_settings_add_rule=2131952054;

		public static int routing_settings_delete=2131952055;

		public static int routing_settings_domain=2131952056;

		public static int routing_settings_domain_strategy=2131952057;

		public static int routing_settings_export_rulesets_to_clipboard=2131952058;

		public static int routing_settings_import_rulesets=2131952059;

		public static int routing_settings_import_rulesets_from_clipboard=2131952060;

		public static int routing_settings_import_rulesets_tip=2131952061;

		public static int routing_settings_ip=2131952062;

		public static int routing_settings_locked=2131952063;

		public static int routing_settings_network=2131952064;

		public static int routing_settings_network_tip=2131952065;

		public static int routing_settings_outbound_tag=2131952066;

		public static int routing_settings_port=2131952067;

		public static int routing_settings_protocol=2131952068;

		public static int routing_settings_protocol_tip=2131952069;

		public static int routing_settings_rule_title=2131952070;

		public static int routing_settings_save=2131952071;

		public static int routing_settings_tips=2131952072;

		public static int routing_settings_title=2131952073;

		public static int screen_Text=2131952074;

		public static int selected_app_text=2131952079;

		public static int send_feedback_summary_text=2131952080;

		public static int send_feedback_text=2131952081;

		public static int server_customize_config=2131952082;

		public static int server_has_incorrect=2131952083;

		public static int server_lab_address=2131952084;

		public static int server_lab_address3=2131952085;

		public static int server_lab_allow_insecure=2131952086;

		public static int server_lab_alterid=2131952087;

		public static int server_lab_content=2131952088;

		public static int server_lab_encryption=2131952089;

		public static int server_lab_flow=2131952090;

		public static int server_lab_head_type=2131952091;

		public static int server_lab_id=2131952092;

		public static int server_lab_id3=2131952093;

		public static int server_lab_id4=2131952094;

		public static int server_lab_local_address=2131952095;

		public static int server_lab_local_mtu=2131952096;

		public static int server_lab_mode_type=2131952097;

		public static int server_lab_more_function=2131952098;

		public static int server_lab_need_inbound=2131952099;

		public static int server_lab_network=2131952100;

		public static int server_lab_path=2131952101;

		public static int server_lab_path_grpc=2131952102;

		public static int server_lab_path_h2=2131952103;

		public static int server_lab_path_httpupgrade=2131952104;

		public static int server_lab_path_kcp=2131952105;

		public static int server_lab_path_quic=2131952106;

		public static int server_lab_path_splithttp=2131952107;

		public static int server_lab_path_ws=2131952108;

		public static int server_lab_port=2131952109;

		public static int server_lab_port3=2131952110;

		public static int server_lab_public_key=2131952111;

		public static int server_lab_remarks=2131952112;

		public static int server_lab_request_host=2131952113;

		public static int server_lab_request_host6=2131952114;

		public static int server_lab_request_host_grpc=2131952115;

		public static int server_lab_request_host_h2=2131952116;

		public static int server_lab_request_host_http=2131952117;

		public static int server_lab_request_host_httpupgrade=2131952118;

		public static int server_lab_request_host_quic=2131952119;

		public static int server_lab_request_host_splithttp=2131952120;

		public static int server_lab_request_host_ws=2131952121;

		public static int server_lab_reserved=2131952122;

		public static int server_lab_secret_key=2131952123;

		public static int server_lab_security=2131952124;

		public static int server_lab_security3=2131952125;

		public static int server_lab_security4=2131952126;

		public static int server_lab_short_id=2131952127;

		public static int server_lab_sni=2131952128;

		public static int server_lab_spider_x=2131952129;

		public static int server_lab_stream_alpn=2131952130;

		public static int server_lab_stream_fingerprint=2131952131;

		public static int server_lab_stream_security=2131952132;

		public static int server_not_found_for_connect=2131952133;

		public static int server_obfs_password=2131952134;

		public static int server_select=2131952135;

		public static int servers=2131952136;

		public static int set_by_battery_saver_text=2131952137;

		public static int set_by_battery_saver_trans_text=2131952138;

		public static int settings=2131952139;

		public static int shareMessage=2131952140;

		public static int share_using=2131952141;

		public static int sim_select=2131952144;

		public static int speed_test_string=2131952145;

		public static int splash_bottom_desc=2131952146;

		public static int start=2131952147;

		public static int start_mobile_summary_text=2131952148;

		public static int start_on_boot_summary_text=2131952149;

		public static int start_on_boot_text=2131952150;

		public static int start_stop_text=2131952151;

		public static int start_text=2131952152;

		public static int start_wifi_summary_text=2131952153;

		public static int stop=2131952155;

		public static int stop_text=2131952156;

		public static int stopping_text=2131952157;

		public static int sub_auto_update=2131952158;

		public static int sub_setting_enable=2131952159;

		public static int sub_setting_filter=2131952160;

		public static int sub_setting_next_profile=2131952161;

		public static int sub_setting_pre_profile=2131952162;

		public static int sub_setting_pre_profile_tip=2131952163;

		public static int sub_setting_remarks=2131952164;

		public static int sub_setting_url=2131952165;

		public static int submit=2131952166;

		public static int success=2131952167;

		public static int successfully_cache_data_is_deleted_text=2131952168;

		public static int summary_configuration_backup=2131952170;

		public static int summary_pref_allow_insecure=2131952171;

		public static int summary_pref_auto_update_subscription=2131952172;

		public static int summary_pref_confirm_remove=2131952173;

		public static int summary_pref_delay_test_url=2131952174;

		public static int summary_pref_domestic_dns=2131952175;

		public static int summary_pref_fake_dns_enabled=2131952176;

		public static int summary_pref_feedback=2131952177;

		public static int summary_pref_http_port=2131952178;

		public static int summary_pref_is_booted=2131952179;

		public static int summary_pref_local_dns_enabled=2131952180;

		public static int summary_pref_local_dns_port=2131952181;

		public static int summary_pref_mux_enabled=2131952182;

		public static int summary_pref_per_app_proxy=2131952183;

		public static int summary_pref_prefer_ipv6=2131952184;

		public static int summary_pref_promotion=2131952185;

		public static int summary_pref_proxy_sharing_enabled=2131952186;

		public static int summary_pref_remote_dns=2131952187;

		public static int summary_pref_route_only_enabled=2131952188;

		public static int summary_pref_sniffing_enabled=2131952189;

		public static int summary_pref_socks_port=2131952190;

		public static int summary_pref_speed_enabled=2131952191;

		public static int summary_pref_start_scan_immediate=2131952192;

		public static int summary_pref_tg_group=2131952193;

		public static int switch_bypass_apps_mode=2131952194;

		public static int systemInfo_text=2131952195;

		public static int system_default_text=2131952196;

		public static int system_default_trans_text=2131952197;

		public static int system_info_text=2131952198;

		public static int system_setting_text=2131952199;

		public static int tasker_setting_confirm=2131952200;

		public static int tasker_start_service=2131952201;

		public static int telegram=2131952202;

		public static int thank_you=2131952203;

		public static int this_feature_added_soon_text=2131952204;

		public static int title_about=2131952205;

		public static int title_activity_settings=2131952206;

		public static int title_advanced=2131952207;

		public static int title_configuration_backup=2131952208;

		public static int title_configuration_restore=2131952209;

		public static int title_configuration_share=2131952210;

		public static int title_core_loglevel=2131952211;

		public static int title_del_all_config=2131952212;

		public static int title_del_duplicate_config=2131952213;

		public static int title_del_duplicate_config_count=2131952214;

		public static int title_del_invalid_config=2131952215;

		public static int title_export_all=2131952216;

		public static int title_file_chooser=2131952217;

		public static int title_filter_config=2131952218;

		public static int title_fragment_settings=2131952219;

		public static int title_language=2131952220;

		public static int title_logcat=2131952221;

		public static int title_menu_more_option=2131952222;

		public static int title_menu_order_by=2131952223;

		public static int title_menu_order_by_trans=2131952224;

		public static int title_menu_select_option=2131952225;

		public static int title_menu_select_option_trans=2131952226;

		public static int title_menu_show=2131952227;

		public static int title_mode=2131952228;

		public static int title_mode_help=2131952229;

		public static int title_mux_settings=2131952230;

		public static int title_ping_all_server=2131952231;

		public static int title_pref_allow_insecure=2131952232;

		public static int title_pref_auto_update_interval=2131952233;

		public static int title_pref_auto_update_subscription=2131952234;

		public static int title_pref_confirm_remove=2131952235;

		public static int title_pref_delay_test_url=2131952236;

		public static int title_pref_domestic_dns=2131952237;

		public static int title_pref_fake_dns_enabled=2131952238;

		public static int title_pref_feedback=2131952239;

		public static int title_pref_fragment_enabled=2131952240;

		public static int title_pref_fragment_interval=2131952241;

		public static int title_pref_fragment_length=2131952242;

		public static int title_pref_fragment_packets=2131952243;

		public static int title_pref_http_port=2131952244;

		public static int title_pref_is_booted=2131952245;

		public static int title_pref_local_dns_enabled=2131952246;

		public static int title_pref_local_dns_port=2131952247;

		public static int title_pref_mux_concurency=2131952248;

		public static int title_pref_mux_enabled=2131952249;

		public static int title_pref_mux_xudp_concurency=2131952250;

		public static int title_pref_mux_xudp_quic=2131952251;

		public static int title_pref_per_app_proxy=2131952252;

		public static int title_pref_prefer_ipv6=2131952253;

		public static int title_pref_promotion=2131952254;

		public static int title_pref_proxy_sharing_enabled=2131952255;

		public static int title_pref_remote_dns=2131952256;

		public static int title_pref_route_only_enabled=2131952257;

		public static int title_pref_sniffing_enabled=2131952258;

		public static int title_pref_socks_port=2131952259;

		public static int title_pref_speed_enabled=2131952260;

		public static int title_pref_start_scan_immediate=2131952261;

		public static int title_pref_ui_mode_night=2131952262;

		public static int title_pref_vpn_dns=2131952263;

		public static int title_privacy_policy=2131952264;

		public static int title_real_ping_all_server=2131952265;

		public static int title_server=2131952266;

		public static int title_service_restart=2131952267;

		public static int title_settings=2131952268;

		public static int title_sort_by_test_results=2131952269;

		public static int title_source_code=2131952270;

		public static int title_sub_setting=2131952271;

		public static int title_sub_update=2131952272;

		public static int title_tg_channel=2131952273;

		public static int title_ui_settings=2131952274;

		public static int title_url=2131952275;

		public static int title_user_asset_add_url=2131952276;

		public static int title_user_asset_setting=2131952277;

		public static int title_vpn_settings=2131952278;

		public static int toast_action_not_allowed=2131952279;

		public static int toast_asset_copy_failed=2131952280;

		public static int toast_config_file_invalid=2131952281;

		public static int toast_decoding_failed=2131952282;

		public static int toast_failure=2131952283;

		public static int toast_incorrect_protocol=2131952284;

		public static int toast_invalid_url=2131952285;

		public static int toast_malformed_josn=2131952286;

		public static int toast_none_data=2131952287;

		public static int toast_none_data_clipboard=2131952288;

		public static int toast_permission_denied=2131952289;

		public static int toast_require_file_manager=2131952290;

		public static int toast_services_failure=2131952291;

		public static int toast_services_start=2131952292;

		public static int toast_services_stop=2131952293;

		public static int toast_services_success=2131952294;

		public static int toast_success=2131952295;

		public static int toast_tg_app_not_found=2131952296;

		public static int toast_warning_pref_proxysharing_short=2131952297;

		public static int total_memory_text=2131952298;

		public static int traffic_consumed=2131952299;

		public static int traffic_desc=2131952300;

		public static int traffic_status=2131952301;

		public static int unspecified_text=2131952302;

		public static int update=2131952303;

		public static int update_app=2131952304;

		public static int update_app_desc=2131952305;

		public static int update_success=2131952306;

		public static int upload=2131952307;

		public static int use_dark_mode_text=2131952308;

		public static int use_dns_v4_text=2131952309;

		public static int use_dns_v6_text=2131952310;

		public static int use_dnsv4_text=2131952311;

		public static int use_dnsv6_text=2131952312;

		public static int use_it_text=2131952313;

		public static int username=2131952314;

		public static int version_text=2131952317;

		public static int vpn_text=2131952318;

		public static int wifi_text=2131952319;

		public static int yes=2131952320;

		public static int you_account_is_seller=2131952321;

		public static int you_are_offline=2131952322;
	}

	public static final class style {
		private style() {}

		public static int AlertDialogAnimation=2132017154;

		public static int AppTheme=2132017164;

		public static int AppThemeDayNight=2132017167;

		public static int AppThemeDayNight_NoActionBar=2132017168;

		public static int AppTheme_NoActionBar=2132017165;

		public static int AppTheme_NoActionBar_Translucent=2132017166;

		public static int BottomNavigationViewTextStyle=2132017446;

		public static int TabLayoutTextStyle=2132017609;

		public static int WhiteProgress=2132017954;
	}

	public static final class styleable {
		private styleable() {}

		public static int[] ClickableImageView={2130968655};

		public static int ClickableImageView_auto_mirror=0;

		public static int[] ProfileItemView={2130969547,2130969548,2130969549};

		public static int ProfileItemView_piv_color=0;

		public static int ProfileItemView_piv_icon=1;

		public static int ProfileItemView_piv_title=2;
	}

	public static final class xml {
		private xml() {}

		public static int app_widget_provider=2132148224;

		public static int cache_paths=2132148225;

		public static int pref_settings=2132148227;

		public static int shortcuts=2132148228;
	}
}
