package com.zenvodex.tenquiz;

/** Application resource ID mappings generated from resource declarations. Do not edit. */
public final class R {
  private R() {}

  public static final class color {
    public static final int black=0x7f050021;
    public static final int purple_200=0x7f05025e;
    public static final int purple_500=0x7f05025f;
    public static final int purple_700=0x7f050260;
    public static final int teal_200=0x7f05026d;
    public static final int teal_700=0x7f05026e;
    public static final int white=0x7f050271;

    private color() {}
  }

  public static final class drawable {
    public static final int answer=0x7f070072;
    public static final int backround_button=0x7f070075;
    public static final int chronometer=0x7f07007e;
    public static final int gear=0x7f070097;
    public static final int gmail=0x7f070098;
    public static final int home=0x7f07009b;
    public static final int ic_launcher_background=0x7f07009e;
    public static final int ic_launcher_foreground=0x7f07009f;
    public static final int jhoy=0x7f0700a8;
    public static final int key=0x7f0700a9;
    public static final int option_right=0x7f0700ee;
    public static final int option_unselekted=0x7f0700ef;
    public static final int option_wrong=0x7f0700f0;
    public static final int question=0x7f0700f1;
    public static final int rounded_bux=0x7f0700f2;
    public static final int sinup=0x7f0700f3;
    public static final int submit=0x7f0700f4;
    public static final int telephone=0x7f0700f5;
    public static final int tenquiz=0x7f0700f6;
    public static final int trophy=0x7f0700fa;
    public static final int women=0x7f0700fb;

    private drawable() {}
  }

  public static final class id {
    public static final int Score=0x7f08000c;
    public static final int accountcreate=0x7f080031;
    public static final int accountcreatesin=0x7f080032;
    public static final int adview=0x7f08004d;
    public static final int adview7=0x7f08004e;
    public static final int adview8=0x7f08004f;
    public static final int adview9=0x7f080050;
    public static final int bannneradsfacebook=0x7f080061;
    public static final int bnView=0x7f080068;
    public static final int button999=0x7f080073;
    public static final int cardView=0x7f080079;
    public static final int conntdownview2=0x7f08008f;
    public static final int conntdownview5=0x7f080090;
    public static final int conntdownview6=0x7f080091;
    public static final int conntdownview7=0x7f080092;
    public static final int conntdownview8=0x7f080093;
    public static final int conntdownview9=0x7f080094;
    public static final int datacoins=0x7f0800a4;
    public static final int earnedCoins=0x7f0800c2;
    public static final int imageView=0x7f0800f9;
    public static final int imageView2=0x7f0800fa;
    public static final int jotbanl5=0x7f080103;
    public static final int jotbanl6=0x7f080104;
    public static final int jotbanl7=0x7f080105;
    public static final int jotbanl8=0x7f080106;
    public static final int jotbanl9=0x7f080107;
    public static final int jotbanla=0x7f080108;
    public static final int joyads=0x7f080109;
    public static final int joyads1=0x7f08010a;
    public static final int joyads2=0x7f08010b;
    public static final int joyads3=0x7f08010c;
    public static final int joyads4=0x7f08010d;
    public static final int joyads5=0x7f08010e;
    public static final int joyadsprofile=0x7f08010f;
    public static final int logintosinup=0x7f08011d;
    public static final int logupemailbux=0x7f08011e;
    public static final int loguppasswordbox=0x7f08011f;
    public static final int nav_Profile=0x7f08015a;
    public static final int nav_Setting=0x7f08015b;
    public static final int nav_home=0x7f08015c;
    public static final int next_btn2=0x7f080167;
    public static final int next_btn5=0x7f080168;
    public static final int next_btn6=0x7f080169;
    public static final int next_btn7=0x7f08016a;
    public static final int next_btn8=0x7f08016b;
    public static final int next_btn9=0x7f08016c;
    public static final int noticeText=0x7f080172;
    public static final int option_12=0x7f080179;
    public static final int option_15=0x7f08017a;
    public static final int option_16=0x7f08017b;
    public static final int option_17=0x7f08017c;
    public static final int option_18=0x7f08017d;
    public static final int option_19=0x7f08017e;
    public static final int option_22=0x7f08017f;
    public static final int option_25=0x7f080180;
    public static final int option_26=0x7f080181;
    public static final int option_27=0x7f080182;
    public static final int option_28=0x7f080183;
    public static final int option_29=0x7f080184;
    public static final int option_32=0x7f080185;
    public static final int option_35=0x7f080186;
    public static final int option_36=0x7f080187;
    public static final int option_37=0x7f080188;
    public static final int option_38=0x7f080189;
    public static final int option_39=0x7f08018a;
    public static final int option_42=0x7f08018b;
    public static final int option_45=0x7f08018c;
    public static final int option_46=0x7f08018d;
    public static final int option_47=0x7f08018e;
    public static final int option_48=0x7f08018f;
    public static final int option_49=0x7f080190;
    public static final int pop1=0x7f0801a5;
    public static final int pop2=0x7f0801a6;
    public static final int pop3=0x7f0801a7;
    public static final int pop4=0x7f0801a8;
    public static final int pop5=0x7f0801a9;
    public static final int pop6=0x7f0801aa;
    public static final int quitbtn2=0x7f0801b0;
    public static final int quitbtn5=0x7f0801b1;
    public static final int quitbtn6=0x7f0801b2;
    public static final int quitbtn7=0x7f0801b3;
    public static final int quitbtn8=0x7f0801b4;
    public static final int quitbtn9=0x7f0801b5;
    public static final int qustion22=0x7f0801b6;
    public static final int qustion25=0x7f0801b7;
    public static final int qustion26=0x7f0801b8;
    public static final int qustion27=0x7f0801b9;
    public static final int qustion28=0x7f0801ba;
    public static final int qustion29=0x7f0801bb;
    public static final int qustioncounter2=0x7f0801bc;
    public static final int qustioncounter5=0x7f0801bd;
    public static final int qustioncounter6=0x7f0801be;
    public static final int qustioncounter7=0x7f0801bf;
    public static final int qustioncounter8=0x7f0801c0;
    public static final int qustioncounter9=0x7f0801c1;
    public static final int rakibbtn=0x7f0801c3;
    public static final int rakibbtn5=0x7f0801c4;
    public static final int rakibbtn6=0x7f0801c5;
    public static final int rakibbtn7=0x7f0801c6;
    public static final int rakibbtn8=0x7f0801c7;
    public static final int rakibbtn9=0x7f0801c8;
    public static final int scrollView2=0x7f0801db;
    public static final int sendlink=0x7f0801ea;
    public static final int sendlinkbutton=0x7f0801eb;
    public static final int settingfacebookads=0x7f0801ec;
    public static final int settingtextView=0x7f0801ed;
    public static final int sinupnamebox=0x7f0801f5;
    public static final int sinuppasswordbox=0x7f0801f6;
    public static final int sinupphonenumberbox=0x7f0801f7;
    public static final int sinuptologinbtn=0x7f0801f8;
    public static final int textView=0x7f08022e;
    public static final int textView2=0x7f08022f;
    public static final int textView3=0x7f080230;
    public static final int textView4=0x7f080231;
    public static final int textView5=0x7f080232;
    public static final int textView6=0x7f080233;
    public static final int textView8=0x7f080234;
    public static final int timer=0x7f08023f;
    public static final int timer5=0x7f080240;
    public static final int timer6=0x7f080241;
    public static final int timer7=0x7f080242;
    public static final int timer8=0x7f080243;
    public static final int timer9=0x7f080244;
    public static final int toolbar=0x7f080249;
    public static final int view=0x7f08025b;
    public static final int view2=0x7f08025c;
    public static final int view3=0x7f08025d;
    public static final int view4=0x7f08025e;

    private id() {}
  }

  public static final class layout {
    public static final int activity_arce2=0x7f0b001c;
    public static final int activity_bangla=0x7f0b001d;
    public static final int activity_islam=0x7f0b001e;
    public static final int activity_khata=0x7f0b001f;
    public static final int activity_languash=0x7f0b0020;
    public static final int activity_main=0x7f0b0021;
    public static final int activity_main2=0x7f0b0022;
    public static final int activity_power_bank=0x7f0b0023;
    public static final int activity_profie=0x7f0b0024;
    public static final int activity_rusult=0x7f0b0025;
    public static final int activity_setting=0x7f0b0026;
    public static final int activity_sinup=0x7f0b0027;

    private layout() {}
  }

  public static final class menu {
    public static final int nav_item=0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0e0000;
    public static final int ic_launcher_round=0x7f0e0001;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name=0x7f11001c;
    public static final int default_web_client_id=0x7f11003b;
    public static final int firebase_database_url=0x7f110045;
    public static final int gcm_defaultSenderId=0x7f110046;
    public static final int google_api_key=0x7f110047;
    public static final int google_app_id=0x7f110048;
    public static final int google_crash_reporting_api_key=0x7f110049;
    public static final int google_storage_bucket=0x7f11004a;
    public static final int project_id=0x7f1100ba;

    private string() {}
  }

  public static final class style {
    public static final int Theme_TenQuiz=0x7f12024e;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f140000;
    public static final int data_extraction_rules=0x7f140001;

    private xml() {}
  }
}
