package com.welravel.pixdaddy.find;

public final class R {

    public static final class layout {
        public static final int activity_find_detail = 0x7f0c0009;
        public static final int feedview_detailview_item_layout = 0x7f0c000a;
        public static final int feedview_list_item_layout = 0x7f0c000b;
        public static final int feedview_list_item_view = 0x7f0c000c;
        public static final int feedview_play_create_view = 0x7f0c000d;
        public static final int fragment_find = 0x7f0c000e;
    }

    public static final class id {
        public static final int contentRoot = 0x7f0900a9;
        public static final int feed_ac_feed_view = 0x7f0900fc;
        public static final int feed_detail_holder_describe_txt = 0x7f0900fe;
        public static final int feed_detail_holder_img = 0x7f0900ff;
        public static final int feed_detail_holder_title_txt = 0x7f090100;
        public static final int feed_detail_holder_video_duration_tv = 0x7f090101;
        public static final int feed_list_holder_describe_txt = 0x7f090107;
        public static final int feed_list_holder_head_img = 0x7f090108;
        public static final int feed_list_holder_title_txt = 0x7f090109;
        public static final int feed_list_item_bottom_view = 0x7f09010a;
        public static final int feed_list_item_describe_layout = 0x7f09010b;
        public static final int feed_list_item_player = 0x7f09010d;
        public static final int flFullScreen = 0x7f090115;
        public static final int flPlayerContainer = 0x7f090116;
        public static final int guideline = 0x7f090135;
        public static final int ivBack = 0x7f09014f;
        public static final int ivCreate = 0x7f090150;
        public static final int ivMash = 0x7f090152;
        public static final int ivPlay = 0x7f090153;
        public static final int ivSound = 0x7f090154;
        public static final int llDesContainer = 0x7f09017e;
        public static final int loading_lottie = 0x7f090183;
        public static final int nsv = 0x7f090200;
        public static final int pcv = 0x7f090217;
        public static final int recyclerView = 0x7f09023d;
        public static final int tvDesc = 0x7f09033d;
        public static final int tvFavorite = 0x7f09033e;
        public static final int tvFavoriteCount = 0x7f09033f;
        public static final int tvPlay = 0x7f090340;
        public static final int tvPlayCount = 0x7f090341;
        public static final int tvRecommend = 0x7f090342;
        public static final int tvTitle = 0x7f090343;
        public static final int vDiliver = 0x7f090391;
        public static final int vFake = 0x7f090392;
    }

    public static final class mipmap {
        public static final int icon_feed_sound_off = 0x7f0d001f;
        public static final int icon_feed_sound_on = 0x7f0d0020;
    }
}
