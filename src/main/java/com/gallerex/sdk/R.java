package com.gallerex.sdk;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int back_button = 2131235249;

    public static final int chevron_right = 2131235358;

    public static final int common_alert_sign = 2131235404;

    public static final int common_borders_info_item_icon = 2131235405;

    public static final int common_check_info_item_icon_background = 2131235406;

    public static final int common_check_info_item_icon_checkmark = 2131235407;

    public static final int common_document_info_item_icon = 2131235408;

    public static final int common_document_main_image = 2131235409;

    public static final int common_microphone_icon = 2131235429;

    public static final int common_selector_driver_license = 2131235430;

    public static final int common_timer_item_icon = 2131235431;

    public static final int common_user_alert_info_item_icon = 2131235432;

    public static final int common_user_item_icon = 2131235433;

    public static final int comply_cube_text_logo = 2131235435;

    public static final int document_capture_guidance_contrast_info_item_icon = 2131235463;

    public static final int document_capture_guidance_main_image = 2131235464;

    public static final int document_capture_guidance_no_reflections_info_item_icon = 2131235465;

    public static final int document_selector_national_identity_card_icon = 2131235466;

    public static final int document_selector_passport_icon = 2131235467;

    public static final int document_selector_residence_permit_card_icon = 2131235468;

    public static final int expand_icon = 2131235553;

    public static final int ic_chip = 2131235644;

    public static final int nfc_capture_guidance_main_image = 2131235894;

    public static final int permission_camera_info_item_icon = 2131235954;

    public static final int permission_camera_main_image = 2131235955;

    public static final int permission_document_info_item_icon = 2131235956;

    public static final int permission_mic_main_image = 2131235957;

    public static final int proof_of_address_document_selector_bank_statement = 2131235964;

    public static final int proof_of_address_document_selector_council_tax_bill = 2131235965;

    public static final int proof_of_address_document_selector_utility_bill = 2131235966;

    public static final int proof_of_address_document_upload_main_image = 2131235967;

    public static final int scanner_button = 2131235990;

    public static final int search_icon = 2131235991;

    public static final int selfie_capture_guidance_lamp_item_icon = 2131235997;

    public static final int selfie_capture_guidance_main_image = 2131235998;

    public static final int selfie_video_action_challenge_arrow_right = 2131236000;

    public static final int selfie_video_capture_guidance_main_image = 2131236001;

    public static final int selfie_video_capture_guidance_speaker_item_icon_background = 2131236002;

    public static final int selfie_video_capture_guidance_speaker_item_icon_foreground = 2131236003;

    public static final int selfie_video_play_icon = 2131236004;

    public static final int selfie_video_recording_icon = 2131236005;

    public static final int verification_complete_main_image = 2131236070;

    public static final int viewfinder_passport_mrz_pattern = 2131236073;

    public static final int viewfinder_passport_photo_pattern = 2131236074;

    public static final int voice_icon = 2131236075;

    public static final int welcome_roadmap_item_bottom_spacer_image_png = 2131236076;

    public static final int welcome_roadmap_item_finish_icon_background = 2131236077;

    public static final int welcome_roadmap_item_finish_icon_checkmark = 2131236078;

    public static final int ic_nfc_error=2131235724;

    public static final int ic_nfc_main=2131235725;

    public static final int ic_nfc_success=2131235726;

    public static final int passport_preview=2131235952;

    public static final int selfie_preview=2131235999;

    public static final int document_capture_document_example_image = 2131236079;

    public static final int proof_of_address_capture_guidance_main_image = 2131236080;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto_bold = 2131296260;

    public static final int roboto_regular = 2131296264;

    private font() {}
  }

  public static final class string {
    public static final int address_capture_address_line_hint = 2131951703;

    public static final int address_capture_building_name_hint = 2131951704;

    public static final int address_capture_city_hint = 2131951705;

    public static final int address_capture_country_label = 2131951706;

    public static final int address_capture_enter_manually_button_label = 2131951707;

    public static final int address_capture_info_text = 2131951708;

    public static final int address_capture_manual_info_text = 2131951709;

    public static final int address_capture_or_label = 2131951710;

    public static final int address_capture_postal_code_hint = 2131951711;

    public static final int address_capture_property_number_hint = 2131951712;

    public static final int address_capture_required_fields_hint = 2131951713;

    public static final int address_capture_screen_title = 2131951714;

    public static final int address_capture_state_hint = 2131951715;

    public static final int address_capture_submit_address_button_label = 2131951716;

    public static final int analyzer_result_toast_common_error_description = 2131951790;

    public static final int analyzer_result_toast_common_error_title = 2131951791;

    public static final int analyzer_result_toast_document_blur_detected_description = 2131951792;

    public static final int analyzer_result_toast_document_blur_detected_title = 2131951793;

    public static final int analyzer_result_toast_document_front_not_shown_description = 2131951794;

    public static final int analyzer_result_toast_document_front_not_shown_title = 2131951795;

    public static final int analyzer_result_toast_document_glare_detected_description = 2131951796;

    public static final int analyzer_result_toast_document_glare_detected_title = 2131951797;

    public static final int analyzer_result_toast_document_not_in_frame_description = 2131951798;

    public static final int analyzer_result_toast_document_not_in_frame_title = 2131951799;

    public static final int analyzer_result_toast_selfie_not_centered_description = 2131951800;

    public static final int analyzer_result_toast_selfie_not_centered_title = 2131951801;

    public static final int analyzer_result_toast_selfie_too_large_description = 2131951802;

    public static final int analyzer_result_toast_selfie_too_large_title = 2131951803;

    public static final int analyzer_result_toast_selfie_too_small_description = 2131951804;

    public static final int analyzer_result_toast_selfie_too_small_title = 2131951805;

    public static final int analyzer_result_toast_selfie_two_people_description = 2131951806;

    public static final int analyzer_result_toast_selfie_two_people_title = 2131951807;

    public static final int analyzer_result_toast_selfie_unclear_description = 2131951808;

    public static final int analyzer_result_toast_selfie_unclear_title = 2131951809;

    public static final int bottom_bar_logo_content_description = 2131951826;

    public static final int bottom_logo_ampersand = 2131951827;

    public static final int camera_not_available_dialog_button_text = 2131951842;

    public static final int camera_not_available_dialog_text = 2131951843;

    public static final int camera_not_available_dialog_title = 2131951844;

    public static final int camera_view_main_action_button_text = 2131951845;

    public static final int camera_view_screen_scan_complete_marker = 2131951846;

    public static final int camera_view_screen_title_photo = 2131951847;

    public static final int camera_view_screen_title_video = 2131951848;

    public static final int camera_view_screen_viewfinder_mrz_pattern_image_content_description = 2131951849;

    public static final int camera_view_screen_viewfinder_photo_pattern_image_content_description = 2131951850;

    public static final int camera_view_shot_image_button_content_description = 2131951851;

    public static final int card_view_icon_default_content_description = 2131951855;

    public static final int common_cancel_verification_dialog_description = 2131951909;

    public static final int common_cancel_verification_dialog_main_action_button_text = 2131951910;

    public static final int common_cancel_verification_dialog_secondary_action_button_text = 2131951911;

    public static final int common_cancel_verification_dialog_title = 2131951912;

    public static final int country_name_ad = 2131951953;

    public static final int country_name_ae = 2131951954;

    public static final int country_name_af = 2131951955;

    public static final int country_name_ag = 2131951956;

    public static final int country_name_ai = 2131951957;

    public static final int country_name_al = 2131951958;

    public static final int country_name_am = 2131951959;

    public static final int country_name_ao = 2131951960;

    public static final int country_name_aq = 2131951961;

    public static final int country_name_ar = 2131951962;

    public static final int country_name_as = 2131951963;

    public static final int country_name_at = 2131951964;

    public static final int country_name_au = 2131951965;

    public static final int country_name_aw = 2131951966;

    public static final int country_name_ax = 2131951967;

    public static final int country_name_az = 2131951968;

    public static final int country_name_ba = 2131951969;

    public static final int country_name_bb = 2131951970;

    public static final int country_name_bd = 2131951971;

    public static final int country_name_be = 2131951972;

    public static final int country_name_bf = 2131951973;

    public static final int country_name_bg = 2131951974;

    public static final int country_name_bh = 2131951975;

    public static final int country_name_bi = 2131951976;

    public static final int country_name_bj = 2131951977;

    public static final int country_name_bl = 2131951978;

    public static final int country_name_bm = 2131951979;

    public static final int country_name_bn = 2131951980;

    public static final int country_name_bo = 2131951981;

    public static final int country_name_bq = 2131951982;

    public static final int country_name_br = 2131951983;

    public static final int country_name_bs = 2131951984;

    public static final int country_name_bt = 2131951985;

    public static final int country_name_bv = 2131951986;

    public static final int country_name_bw = 2131951987;

    public static final int country_name_by = 2131951988;

    public static final int country_name_bz = 2131951989;

    public static final int country_name_ca = 2131951990;

    public static final int country_name_cc = 2131951991;

    public static final int country_name_cd = 2131951992;

    public static final int country_name_cf = 2131951993;

    public static final int country_name_cg = 2131951994;

    public static final int country_name_ch = 2131951995;

    public static final int country_name_ci = 2131951996;

    public static final int country_name_ck = 2131951997;

    public static final int country_name_cl = 2131951998;

    public static final int country_name_cm = 2131951999;

    public static final int country_name_cn = 2131952000;

    public static final int country_name_co = 2131952001;

    public static final int country_name_cr = 2131952002;

    public static final int country_name_cu = 2131952003;

    public static final int country_name_cv = 2131952004;

    public static final int country_name_cw = 2131952005;

    public static final int country_name_cx = 2131952006;

    public static final int country_name_cy = 2131952007;

    public static final int country_name_cz = 2131952008;

    public static final int country_name_de = 2131952009;

    public static final int country_name_dj = 2131952010;

    public static final int country_name_dk = 2131952011;

    public static final int country_name_dm = 2131952012;

    public static final int country_name_do = 2131952013;

    public static final int country_name_dz = 2131952014;

    public static final int country_name_ec = 2131952015;

    public static final int country_name_ee = 2131952016;

    public static final int country_name_eg = 2131952017;

    public static final int country_name_eh = 2131952018;

    public static final int country_name_er = 2131952019;

    public static final int country_name_es = 2131952020;

    public static final int country_name_et = 2131952021;

    public static final int country_name_fi = 2131952022;

    public static final int country_name_fj = 2131952023;

    public static final int country_name_fk = 2131952024;

    public static final int country_name_fm = 2131952025;

    public static final int country_name_fo = 2131952026;

    public static final int country_name_fr = 2131952027;

    public static final int country_name_ga = 2131952028;

    public static final int country_name_gb = 2131952029;

    public static final int country_name_gd = 2131952030;

    public static final int country_name_ge = 2131952031;

    public static final int country_name_gf = 2131952032;

    public static final int country_name_gg = 2131952033;

    public static final int country_name_gh = 2131952034;

    public static final int country_name_gi = 2131952035;

    public static final int country_name_gl = 2131952036;

    public static final int country_name_gm = 2131952037;

    public static final int country_name_gn = 2131952038;

    public static final int country_name_gp = 2131952039;

    public static final int country_name_gq = 2131952040;

    public static final int country_name_gr = 2131952041;

    public static final int country_name_gs = 2131952042;

    public static final int country_name_gt = 2131952043;

    public static final int country_name_gu = 2131952044;

    public static final int country_name_gw = 2131952045;

    public static final int country_name_gy = 2131952046;

    public static final int country_name_hk = 2131952047;

    public static final int country_name_hm = 2131952048;

    public static final int country_name_hn = 2131952049;

    public static final int country_name_hr = 2131952050;

    public static final int country_name_ht = 2131952051;

    public static final int country_name_hu = 2131952052;

    public static final int country_name_id = 2131952053;

    public static final int country_name_ie = 2131952054;

    public static final int country_name_il = 2131952055;

    public static final int country_name_im = 2131952056;

    public static final int country_name_in = 2131952057;

    public static final int country_name_io = 2131952058;

    public static final int country_name_iq = 2131952059;

    public static final int country_name_ir = 2131952060;

    public static final int country_name_is = 2131952061;

    public static final int country_name_it = 2131952062;

    public static final int country_name_je = 2131952063;

    public static final int country_name_jm = 2131952064;

    public static final int country_name_jo = 2131952065;

    public static final int country_name_jp = 2131952066;

    public static final int country_name_ke = 2131952067;

    public static final int country_name_kg = 2131952068;

    public static final int country_name_kh = 2131952069;

    public static final int country_name_ki = 2131952070;

    public static final int country_name_km = 2131952071;

    public static final int country_name_kn = 2131952072;

    public static final int country_name_kp = 2131952073;

    public static final int country_name_kr = 2131952074;

    public static final int country_name_kw = 2131952075;

    public static final int country_name_ky = 2131952076;

    public static final int country_name_kz = 2131952077;

    public static final int country_name_la = 2131952078;

    public static final int country_name_lb = 2131952079;

    public static final int country_name_lc = 2131952080;

    public static final int country_name_li = 2131952081;

    public static final int country_name_lk = 2131952082;

    public static final int country_name_lr = 2131952083;

    public static final int country_name_ls = 2131952084;

    public static final int country_name_lt = 2131952085;

    public static final int country_name_lu = 2131952086;

    public static final int country_name_lv = 2131952087;

    public static final int country_name_ly = 2131952088;

    public static final int country_name_ma = 2131952089;

    public static final int country_name_mc = 2131952090;

    public static final int country_name_md = 2131952091;

    public static final int country_name_me = 2131952092;

    public static final int country_name_mf = 2131952093;

    public static final int country_name_mg = 2131952094;

    public static final int country_name_mh = 2131952095;

    public static final int country_name_mk = 2131952096;

    public static final int country_name_ml = 2131952097;

    public static final int country_name_mm = 2131952098;

    public static final int country_name_mn = 2131952099;

    public static final int country_name_mo = 2131952100;

    public static final int country_name_mp = 2131952101;

    public static final int country_name_mq = 2131952102;

    public static final int country_name_mr = 2131952103;

    public static final int country_name_ms = 2131952104;

    public static final int country_name_mt = 2131952105;

    public static final int country_name_mu = 2131952106;

    public static final int country_name_mv = 2131952107;

    public static final int country_name_mw = 2131952108;

    public static final int country_name_mx = 2131952109;

    public static final int country_name_my = 2131952110;

    public static final int country_name_mz = 2131952111;

    public static final int country_name_na = 2131952112;

    public static final int country_name_nc = 2131952113;

    public static final int country_name_ne = 2131952114;

    public static final int country_name_nf = 2131952115;

    public static final int country_name_ng = 2131952116;

    public static final int country_name_ni = 2131952117;

    public static final int country_name_nl = 2131952118;

    public static final int country_name_no = 2131952119;

    public static final int country_name_np = 2131952120;

    public static final int country_name_nr = 2131952121;

    public static final int country_name_nu = 2131952122;

    public static final int country_name_nz = 2131952123;

    public static final int country_name_om = 2131952124;

    public static final int country_name_pa = 2131952125;

    public static final int country_name_pe = 2131952126;

    public static final int country_name_pf = 2131952127;

    public static final int country_name_pg = 2131952128;

    public static final int country_name_ph = 2131952129;

    public static final int country_name_pk = 2131952130;

    public static final int country_name_pl = 2131952131;

    public static final int country_name_pm = 2131952132;

    public static final int country_name_pn = 2131952133;

    public static final int country_name_pr = 2131952134;

    public static final int country_name_ps = 2131952135;

    public static final int country_name_pt = 2131952136;

    public static final int country_name_pw = 2131952137;

    public static final int country_name_py = 2131952138;

    public static final int country_name_qa = 2131952139;

    public static final int country_name_re = 2131952140;

    public static final int country_name_ro = 2131952141;

    public static final int country_name_rs = 2131952142;

    public static final int country_name_ru = 2131952143;

    public static final int country_name_rw = 2131952144;

    public static final int country_name_sa = 2131952145;

    public static final int country_name_sb = 2131952146;

    public static final int country_name_sc = 2131952147;

    public static final int country_name_sd = 2131952148;

    public static final int country_name_se = 2131952149;

    public static final int country_name_sg = 2131952150;

    public static final int country_name_sh = 2131952151;

    public static final int country_name_si = 2131952152;

    public static final int country_name_sj = 2131952153;

    public static final int country_name_sk = 2131952154;

    public static final int country_name_sl = 2131952155;

    public static final int country_name_sm = 2131952156;

    public static final int country_name_sn = 2131952157;

    public static final int country_name_so = 2131952158;

    public static final int country_name_sr = 2131952159;

    public static final int country_name_ss = 2131952160;

    public static final int country_name_st = 2131952161;

    public static final int country_name_sv = 2131952162;

    public static final int country_name_sx = 2131952163;

    public static final int country_name_sy = 2131952164;

    public static final int country_name_sz = 2131952165;

    public static final int country_name_tc = 2131952166;

    public static final int country_name_td = 2131952167;

    public static final int country_name_tf = 2131952168;

    public static final int country_name_tg = 2131952169;

    public static final int country_name_th = 2131952170;

    public static final int country_name_tj = 2131952171;

    public static final int country_name_tk = 2131952172;

    public static final int country_name_tl = 2131952173;

    public static final int country_name_tm = 2131952174;

    public static final int country_name_tn = 2131952175;

    public static final int country_name_to = 2131952176;

    public static final int country_name_tr = 2131952177;

    public static final int country_name_tt = 2131952178;

    public static final int country_name_tv = 2131952179;

    public static final int country_name_tw = 2131952180;

    public static final int country_name_tz = 2131952181;

    public static final int country_name_ua = 2131952182;

    public static final int country_name_ug = 2131952183;

    public static final int country_name_um = 2131952184;

    public static final int country_name_unspecified = 2131952185;

    public static final int country_name_us = 2131952186;

    public static final int country_name_uy = 2131952187;

    public static final int country_name_uz = 2131952188;

    public static final int country_name_va = 2131952189;

    public static final int country_name_vc = 2131952190;

    public static final int country_name_ve = 2131952191;

    public static final int country_name_vg = 2131952192;

    public static final int country_name_vi = 2131952193;

    public static final int country_name_vn = 2131952194;

    public static final int country_name_vu = 2131952195;

    public static final int country_name_wf = 2131952196;

    public static final int country_name_ws = 2131952197;

    public static final int country_name_ye = 2131952198;

    public static final int country_name_yt = 2131952199;

    public static final int country_name_za = 2131952200;

    public static final int country_name_zm = 2131952201;

    public static final int country_name_zw = 2131952202;

    public static final int country_selector_bottom_button_title_text = 2131952203;

    public static final int country_selector_screen_title = 2131952204;

    public static final int country_selector_search_field_leading_icon_content_description = 2131952205;

    public static final int country_selector_search_field_trailing_icon_content_description = 2131952206;

    public static final int country_selector_search_list_suggestion_text = 2131952207;

    public static final int country_selector_search_list_title_text = 2131952208;

    public static final int do_not_accept_user_consent_dialog_description = 2131952236;

    public static final int do_not_accept_user_consent_dialog_main_action_button_text = 2131952237;

    public static final int do_not_accept_user_consent_dialog_secondary_action_button_text = 2131952238;

    public static final int do_not_accept_user_consent_dialog_title = 2131952239;

    public static final int document_capture_guidance_item_borders_info_text = 2131952240;

    public static final int document_capture_guidance_item_contrast_info_text = 2131952241;

    public static final int document_capture_guidance_item_document_info_text = 2131952242;

    public static final int document_capture_guidance_item_no_reflections_info_text = 2131952243;

    public static final int document_capture_guidance_main_action_button_text = 2131952244;

    public static final int document_capture_guidance_main_image_content_description = 2131952245;

    public static final int document_capture_guidance_screen_title = 2131952246;

    public static final int document_capture_guidance_secondary_action_button_text = 2131952247;

    public static final int document_scanner_main_action_button_text = 2131952248;

    public static final int document_scanner_screen_instructions_document = 2131952249;

    public static final int document_scanner_screen_instructions_proof_of_address = 2131952250;

    public static final int document_scanner_screen_instructions_selfie_photo = 2131952251;

    public static final int document_scanner_screen_instructions_selfie_video = 2131952252;

    public static final int document_scanner_screen_title = 2131952253;

    public static final int document_scanner_screen_title_back_suffix = 2131952254;

    public static final int document_scanner_screen_title_bank_statement = 2131952255;

    public static final int document_scanner_screen_title_driving_licence = 2131952256;

    public static final int document_scanner_screen_title_front_suffix = 2131952257;

    public static final int document_scanner_screen_title_national_identity_card = 2131952258;

    public static final int document_scanner_screen_title_passport = 2131952259;

    public static final int document_scanner_screen_title_residence_permit_card = 2131952260;

    public static final int document_scanner_screen_title_tax_document = 2131952261;

    public static final int document_scanner_screen_title_utility_bill = 2131952262;

    public static final int document_selector_item_driving_licence_description = 2131952263;

    public static final int document_selector_item_driving_licence_header = 2131952264;

    public static final int document_selector_item_national_identity_card_description = 2131952265;

    public static final int document_selector_item_national_identity_card_header = 2131952266;

    public static final int document_selector_item_passport_description = 2131952267;

    public static final int document_selector_item_passport_header = 2131952268;

    public static final int document_selector_item_residence_permit_card_description = 2131952269;

    public static final int document_selector_item_residence_permit_card_header = 2131952270;

    public static final int document_selector_screen_title = 2131952271;

    public static final int document_selector_subtitle = 2131952272;

    public static final int document_selector_title = 2131952273;

    public static final int image_default_content_description = 2131952483;

    public static final int image_quality_checker_zoom_toast_collapse_text = 2131952484;

    public static final int image_quality_checker_zoom_toast_instructions = 2131952485;

    public static final int microphone_not_available_dialog_button_text = 2131952641;

    public static final int microphone_not_available_dialog_text = 2131952642;

    public static final int microphone_not_available_dialog_title = 2131952643;

    public static final int nfc_capture_guidance_item_chip_info_text = 2131952730;

    public static final int nfc_capture_guidance_main_action_button_text = 2131952731;

    public static final int nfc_capture_guidance_screen_title = 2131952732;

    public static final int nfc_capture_title = 2131952733;

    public static final int nfc_details_checker_main_action_text = 2131952734;

    public static final int nfc_details_checker_screen_title = 2131952735;

    public static final int no_internet_connection_dialog_button_text = 2131952736;

    public static final int no_internet_connection_dialog_text = 2131952737;

    public static final int no_internet_connection_dialog_title = 2131952738;

    public static final int permission_camera_and_microphone_dialog_description = 2131952815;

    public static final int permission_camera_and_microphone_dialog_title = 2131952816;

    public static final int permission_camera_dialog_description = 2131952817;

    public static final int permission_camera_dialog_title = 2131952818;

    public static final int permission_camera_main_action_button_text = 2131952819;

    public static final int permission_camera_main_image_content_description = 2131952820;

    public static final int permission_dialog_main_action_button_text = 2131952821;

    public static final int permission_dialog_secondary_action_button_text = 2131952822;

    public static final int permission_disk_dialog_description = 2131952823;

    public static final int permission_disk_dialog_title = 2131952824;

    public static final int permission_document_main_action_button_text = 2131952825;

    public static final int permission_document_main_image_content_description = 2131952826;

    public static final int permission_item_camera_info_text = 2131952827;

    public static final int permission_item_camera_notice_info_text = 2131952828;

    public static final int permission_item_document_info_text = 2131952829;

    public static final int permission_item_document_notice_info_text = 2131952830;

    public static final int permission_item_mic_info_text = 2131952831;

    public static final int permission_item_mic_notice_info_text = 2131952832;

    public static final int permission_mic_main_action_button_text = 2131952833;

    public static final int permission_mic_main_image_content_description = 2131952834;

    public static final int permission_microphone_dialog_description = 2131952835;

    public static final int permission_microphone_dialog_title = 2131952836;

    public static final int permission_revoked_dialog_button_text = 2131952837;

    public static final int permission_revoked_dialog_text = 2131952838;

    public static final int permission_revoked_dialog_title = 2131952839;

    public static final int permission_screen_title = 2131952840;

    public static final int permission_secondary_action_button_text = 2131952841;

    public static final int proof_of_address_document_guidance_item_check_info_text = 2131952875;

    public static final int proof_of_address_document_guidance_item_timer_info_text = 2131952876;

    public static final int proof_of_address_document_guidance_item_user_info_text = 2131952877;

    public static final int proof_of_address_document_guidance_main_action_button_text = 2131952878;

    public static final int proof_of_address_document_guidance_main_image_content_description = 2131952879;

    public static final int proof_of_address_document_guidance_screen_title = 2131952880;

    public static final int proof_of_address_document_selector_item_bank_statement_description = 2131952881;

    public static final int proof_of_address_document_selector_item_bank_statement_header = 2131952882;

    public static final int proof_of_address_document_selector_item_council_tax_bill_description = 2131952883;

    public static final int proof_of_address_document_selector_item_council_tax_bill_header = 2131952884;

    public static final int proof_of_address_document_selector_item_default_header = 2131952885;

    public static final int proof_of_address_document_selector_item_driving_licence_description = 2131952886;

    public static final int proof_of_address_document_selector_item_driving_licence_header = 2131952887;

    public static final int proof_of_address_document_selector_item_utility_bill_description = 2131952888;

    public static final int proof_of_address_document_selector_item_utility_bill_header = 2131952889;

    public static final int proof_of_address_document_selector_screen_title = 2131952890;

    public static final int proof_of_address_document_selector_subtitle = 2131952891;

    public static final int proof_of_address_document_selector_title = 2131952892;

    public static final int proof_of_address_document_upload_item_check_info_text = 2131952893;

    public static final int proof_of_address_document_upload_item_timer_info_text = 2131952894;

    public static final int proof_of_address_document_upload_main_action_button_text = 2131952895;

    public static final int proof_of_address_document_upload_main_image_content_description = 2131952896;

    public static final int proof_of_address_document_upload_screen_title = 2131952897;

    public static final int proof_of_address_document_upload_secondary_action_button_text = 2131952898;

    public static final int scanner_quality_checker_item_bank_statement_title = 2131952961;

    public static final int scanner_quality_checker_item_check_info_text = 2131952962;

    public static final int scanner_quality_checker_item_council_tax_bill_title = 2131952963;

    public static final int scanner_quality_checker_item_default_title = 2131952964;

    public static final int scanner_quality_checker_item_document_info_text = 2131952965;

    public static final int scanner_quality_checker_item_driving_licence_title = 2131952966;

    public static final int scanner_quality_checker_item_national_identity_card_title = 2131952967;

    public static final int scanner_quality_checker_item_passport_title = 2131952968;

    public static final int scanner_quality_checker_item_residence_permit_title = 2131952969;

    public static final int scanner_quality_checker_item_utility_bill_title = 2131952970;

    public static final int scanner_quality_checker_main_action_button_text = 2131952971;

    public static final int scanner_quality_checker_screen_title = 2131952972;

    public static final int scanner_quality_checker_secondary_action_button_text = 2131952973;

    public static final int scanner_quality_preview_image_content_description = 2131952974;

    public static final int scanner_quality_preview_toast_expand_image_content_description = 2131952975;

    public static final int scanner_quality_preview_toast_expand_text = 2131952976;

    public static final int selfie_capture_guidance_item_document_info_text = 2131952984;

    public static final int selfie_capture_guidance_item_light_info_text = 2131952985;

    public static final int selfie_capture_guidance_item_user_info_text = 2131952986;

    public static final int selfie_capture_guidance_main_action_button_text = 2131952987;

    public static final int selfie_capture_guidance_main_image_content_description = 2131952988;

    public static final int selfie_capture_guidance_screen_title = 2131952989;

    public static final int selfie_capture_guidance_secondary_action_button_text = 2131952990;

    public static final int selfie_quality_checker_item_borders_info_text = 2131952991;

    public static final int selfie_quality_checker_item_user_info_text = 2131952992;

    public static final int selfie_quality_checker_main_action_button_text = 2131952993;

    public static final int selfie_quality_checker_secondary_action_button_text = 2131952994;

    public static final int selfie_quality_preview_image_content_description = 2131952995;

    public static final int selfie_video_action_challenge_turn_head_left_text = 2131952998;

    public static final int selfie_video_action_challenge_turn_head_right_text = 2131952999;

    public static final int selfie_video_action_wrong_way_toast_icon_content_description = 2131953000;

    public static final int selfie_video_action_wrong_way_toast_text = 2131953001;

    public static final int selfie_video_capture_guidance_item_speaker_info_text = 2131953002;

    public static final int selfie_video_capture_guidance_item_timer_info_text = 2131953003;

    public static final int selfie_video_capture_guidance_item_user_info_text = 2131953004;

    public static final int selfie_video_capture_guidance_main_action_button_text = 2131953005;

    public static final int selfie_video_capture_guidance_main_image_content_description = 2131953006;

    public static final int selfie_video_capture_guidance_screen_title = 2131953007;

    public static final int selfie_video_challenge_instruction_icon_content_description = 2131953008;

    public static final int selfie_video_main_button_complete_recording_text = 2131953009;

    public static final int selfie_video_main_button_next_text = 2131953010;

    public static final int selfie_video_main_button_retake_video_recording_text = 2131953011;

    public static final int selfie_video_main_button_start_recording_text = 2131953012;

    public static final int selfie_video_quality_checker_item_borders_info_text = 2131953013;

    public static final int selfie_video_quality_checker_item_user_info_text = 2131953014;

    public static final int selfie_video_quality_checker_main_action_button_text = 2131953015;

    public static final int selfie_video_quality_checker_play_video_icon_context_description = 2131953016;

    public static final int selfie_video_quality_checker_secondary_action_button_text = 2131953017;

    public static final int selfie_video_recording_icon_content_description = 2131953018;

    public static final int selfie_video_recording_icon_text = 2131953019;

    public static final int selfie_video_toast_recording_too_long_description = 2131953020;

    public static final int selfie_video_toast_recording_too_long_title = 2131953021;

    public static final int selfie_video_voice_challenge_description_text = 2131953022;

    public static final int top_bar_back_button_content_description = 2131953103;

    public static final int unsupported_country_dialog_main_action_button_text = 2131953108;

    public static final int unsupported_country_dialog_secondary_action_button_text = 2131953109;

    public static final int unsupported_country_dialog_title = 2131953110;

    public static final int user_consent_error = 2131953116;

    public static final int user_consent_loading = 2131953117;

    public static final int verification_complete_main_action_button_text = 2131953121;

    public static final int verification_complete_main_image_content_description = 2131953122;

    public static final int verification_complete_subtitle = 2131953123;

    public static final int verification_complete_title = 2131953124;

    public static final int welcome_roadmap_default_subtitle = 2131953149;

    public static final int welcome_roadmap_default_title = 2131953150;

    public static final int welcome_roadmap_item_bottom_spacer_image_content_description = 2131953151;

    public static final int welcome_roadmap_item_finish_image_content_description = 2131953152;

    public static final int welcome_roadmap_item_step_address_capture_title = 2131953153;

    public static final int welcome_roadmap_item_step_document_title = 2131953154;

    public static final int welcome_roadmap_item_step_nfc_capture_title = 2131953155;

    public static final int welcome_roadmap_item_step_proof_of_address_title = 2131953156;

    public static final int welcome_roadmap_item_step_selfie_photo_title = 2131953157;

    public static final int welcome_roadmap_item_step_selfie_video_title = 2131953158;

    public static final int welcome_roadmap_main_action_button_text = 2131953159;

    public static final int welcome_roadmap_screen_title = 2131953160;

    public static final int welcome_terms_of_service_main_action_button_text = 2131953161;

    public static final int welcome_terms_of_service_reject_dialog_main_action_button_text = 2131953162;

    public static final int welcome_terms_of_service_reject_dialog_secondary_action_button_text = 2131953163;

    public static final int welcome_terms_of_service_reject_dialog_text = 2131953164;

    public static final int welcome_terms_of_service_reject_dialog_title = 2131953165;

    public static final int welcome_terms_of_service_screen_title = 2131953166;

    public static final int welcome_terms_of_service_secondary_action_button_text = 2131953167;

    private string() {}
  }
}
