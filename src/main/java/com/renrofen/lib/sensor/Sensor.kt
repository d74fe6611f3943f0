/*
 * Defines, as compile-time string constants in one object, the event names and the parameter keys
 * that tracking code reports with them, plus a log tag and one numeric default. Each member is a
 * const val, so the Kotlin compiler copies the string into every call site, and a changed value
 * only takes effect in modules rebuilt against it. SensorConfig keys its per-event parameter table
 * by these strings, for example EVENT_APP_QUIT paired with DURATION. Several constants here share
 * one value, so lookups through either name reach the same entry.
 */
package com.renrofen.lib.sensor

object Sensor {
    /**
     * Log tag SensorConfig uses when an event has no registered parameters; SensorDataFactory logs
     * under its own literal tag instead.
     */
    const val TAG = "SensorDataLib"

    /**
     * Event names are compared as exact strings, case included, so the quoted text must stay
     * exactly as written; renaming the Kotlin constant changes nothing at runtime, but editing the
     * quoted value does.
     */
    const val EVENT_PAGE_VIEW = "pageView"//监测页面曝光及页面查看次数、手机猫眼
    const val EVENT_EPG_LIST = "epgList"//监测电子节目单曝光及页面
    const val EVENT_REGISTER_PG_VIEW = "registerPgView"//监测注册引导页面曝光
    const val EVENT_CONTENT_CLICK = "contentClick"//监测识别推荐中内容的点击，用于统计点
    /**
     * The short-video events reuse the names of the general playback events further down (play,
     * pause, stop, rewind, fastForward, playContinue, playTure) with a shortVideo suffix, so under
     * exact matching the two families stay separate and never share a SensorConfig entry.
     */
    const val EVENT_ITEM_SHOW_SHORT_VIDEO = "itemShowshortVideo"
    const val EVENT_ITEM_CLICK_SHORT_VIDEO = "itemClickshortVideo"
    const val EVENT_PLAY_TURE_SHORT_VIDEO = "playTureShortVideo"
    const val EVENT_PAUSE_SHORT_VIDEO = "pauseShortVideo"
    const val EVENT_STOP_SHORT_VIDEO = "stopShortVideo"
    const val EVENT_PLAY_CONTINUE_SHORT_VIDEO = "playContinueShortVideo"
    const val EVENT_REWIND_SHORT_VIDEO = "rewindShortVideo"
    const val EVENT_FAST_FORWARD_SHORT_VIDEO = "fastForwardShortVideo"
    const val EVENT_PLAY_SHORT_VIDEO = "playShortVideo"
    const val EVENT_BUTTON_CLICK = "buttonClick" //监测点击特定的按钮，用于统计点击率
    const val EVENT_CONVER_CODE_VIEW = "convertCodeView" //监测机卡绑定页面曝光及页面查看次数
    const val EVENT_CONVER_CODE_CLICK = "convertCodeClick" //监测机卡绑定页面提交按钮点击
    const val EVENT_SEL_UPGRADE_VIEW = "selfUpgradeView" //监测自升级提示框曝光及展示成功的次数
    const val EVENT_SEL_UPGRADE_CLICK = "selfUpgradeClick" //监测自升级/取消升级按钮的点击
    const val EVENT_BUY_MEMBER_TV_VIEW = "buyMemberTVView" //监测提示购买加视频弹窗的弹出点，用于统计到达
    const val EVENT_BUY_MEMBER_TV_CLICK = "buyMemberTVClick" //监测提示购买加视频弹窗中提示点击的按钮
    const val EVENT_PLAY_CHANGE_START = "playChangeStart" //监测正在观看的视频全局静音与静音解除按钮点击

    //监测正在观看的视频全局静音与静音解除按钮点击,记录播放视频的发起
    const val EVENT_PLAY_CHANGE_STOP = "playChangeStop"
    const val EVENT_PAY_ORDER = "PayOrder" //监测包月/加油包付费购买点击按钮及下单生产记录
    const val EVENT_BUY_BUTTON_CLICK = "buyButtonClick" //监测提示购买加视频弹窗的弹出或图片区域、半年、年度的点击数

    const val EVENT_SEARCH_KEYWORD_INPUT = "searchkeyWordinput"
    const val EVENT_VIEW_RECORD = "ViewRecord"
    const val EVENT_APP_ORIGIN = "appOrigin"//监测应用启动时
    const val EVENT_APP_QUIT = "appQuit"//监测应用退出时
    /**
     * Holds the same string as EVENT_APP_QUIT, so parameters registered under one name also apply
     * to the other; for example getTrackParams(EVENT_APP_OUIT) returns the DURATION array that
     * SensorConfig seeds at startup.
     */
    const val EVENT_APP_OUIT = "appQuit"
    const val EVENT_APP_UPGRADE = "appUpgrade"  //监测应用升级时
    const val EVENT_MAC_CHANGE = "macChange"  //监测mac地址改变
    const val EVENT_INTEGRAL_PG_CLICK = "integralPgClick"//监测积分规则页面的曝光及页面页源、监测积分规则页按钮的点击
    const val EVENT_APP_QUIT_PG_CLICK = "appQuitPgClick"

    /**
     * 列表、图像曝光
     */
    const val EVENT_ITEM_SHOW = "itemShow"
    /**
     * Parameter keys begin here, with further event names mixed in below. Their values use
     * camelCase, snake_case and all-lower-case forms, and nothing in this object normalises them,
     * so each key is used exactly as spelled.
     */
    const val CONTENT_COPY_RIGHT_ID = "contentCopyRightID"
    const val CONTENT_TYPE = "contentType"
    const val MASTER_PLATE_ID = "masterplateid"
    const val FIRST_LEVEL_PANEL_ID = "firstLevelPanelID"
    const val FIRST_LEVEL_PANEL_NAME = "firstLevelPanelName"
    const val REFIRST_LEVEL_PANEL_ID = "refirstLevelPanelID"
    const val REFIRST_LEVEL_PANEL_NAME = "refirstLevelPanelName"
    const val RESECOND_LEVEL_PANEL_ID = "resecondLevelPanelID"
    const val RESECOND_LEVEL_PANEL_NAME = "resecondLevelPanelName"
    const val SECOND_LEVEL_PANEL_ID = "secondLevelPanelID"
    const val SECOND_LEVEL_PANEL_NAME = "secondLevelPanelName"
    const val TOPIC_POSITION = "topicPosition"
    const val PROGRAM_ID = "programID"
    const val PROGRAM_NAME = "programName"
    const val CP_ID = "cpID"
    const val CP_NAME = "cpName"
    const val FIRST_LEVEL_PROGRAM_TYPE = "firstLevelProgramType"
    const val SECOND_LEVEL_PROGRAM_TYPE = "secondLevelProgramType"
    const val FIRST_LEVEL_PRODUCT_TYPE = "firstLevelProductType"
    const val SECOND_LEVEL_PRODUCT_TYPE = "secondLevelProductType"
    const val ACTIVITYID = "activityId"
    const val ACTIVITYNAME = "activityName"
    const val METHOD = "method"
    const val NUMBER = "number"
    const val RECOMMEND_POSITION = "recommendPosition"
    const val REPAGEID = "rePageID"
    const val REPAGENAME = "rePageName"
    const val COUNT_NUMBER = "countNumber"
    const val AUDIENCE = "audience"
    const val SECTION_ID = "section_id"
    const val MEDIA_ID = "mediaID" // 关联视频内容id
    const val MEDIA_NAME = "mediaName" // 关联视频内容名称
    const val PRODUCT_CODE = "productCode"

    const val EPISODE = "episode"
    const val CURRENTPAGETYPE = "currentPageType"
    const val CHANNEL_NAME = "channelName"
    const val CHANNEL_ID = "channelID"
    const val AREA = "area"
    const val CONVERTCHANNEL = "convertChannel"
    const val UPGRADETYPE = "upgradetype"
    const val UPGRADESTATUS = "upgradeStatus"
    const val BUTTON_NAME = "buttonName"
    const val SUBSTANCE_NAME = "substancename"
    const val SUBSTANCE_ID = "substanceid"
    /**
     * The PUBLIC_ prefix exists only on the Kotlin side: values such as userid, channelCode, ispay
     * and islogin do not carry it.
     */
    const val PUBLIC_USER_ID = "userid"
    const val PROGRAM_TV_SHOW_NAME = "TVshowName"
    const val PROGRAM_TV_SHOW_ID = "TVshowID"
    const val LANGUAGE = "language"
    /**
     * The original_ keys are different strings from contentType, firstLevelProgramType and the
     * substance keys above, so a map keyed by them can hold both the current and the original
     * value for one event.
     */
    const val ORIGINAL_CONTENTTYPE = "original_contentType"
    const val ORIGINAL_FIRSTLEVELPROGRAMTYPE = "original_firstLevelProgramType"
    const val ORIGINAL_SECONDLEVELPROGRAMTYPE = "original_secondLevelProgramType"
    const val ORIGINAL_SUBSTANCEID = "original_substanceid"
    const val ORIGINAL_SUBSTANCENAME = "original_substancename"
    const val ORIGINAL_SUBSTANCE_CONTENT_TYPE = "original_substanceType"
    const val DURATION = "duration"//播放时长
    const val FROM_PROGRESS_BAR_TIME = "fromProgressBarTime"//拖动播放前时间点
    const val TO_PROGRESS_BAR_TIME = "toProgressBarTime"//拖动播放后时间点
    const val PUBLIC_IS_PAY = "ispay"//是否是付费当前版本标准埋点字段
    const val TRIAL_LENGTH = "trialLength"//试看时长
    const val VIDEO_LENGTH = "videoLength"//视频总时长
    const val LOADING_TIME = "loadingTime"//缓冲时长
    const val EVENT_DETAIL_PAGE_VIEW = "detailpageView"//监测详情页面曝光及页面查看次数、手机猫眼
    const val EVENT_STOREY_PAGE_VIEW = "storeypageView"//监测连续剧选集页面曝光及页面查看次数、手机猫眼
    const val EVENT_THROW_SCREEN_VIEW = "throwscreenView"//监测投屏页面曝光及页面查看次数、手机猫眼
    const val EVENT_THROW_SCREEN_PLAY_TRUE = "throwscreenplaytrue"
    const val EVENT_THROW_SCREEN_STOP = "throwscreenstop"
    const val EVENT_ASSOCIATION_WORD_SEARCH = "associationWordSearch"//监测搜索联想词曝光点击总数
    const val EVENT_SEARCH_RESULT = "searchResult"//监测搜索结果列表曝光及首屏曝光数
    const val EVENT_SEARCH_RESULT_CLICK = "searchResultClick"//监测搜索结果列表点击总数
    const val EVENT_FILTER = "filter"//监测高级筛选页面曝光及页面查看次数
    const val EVENT_FILTER_RESULT = "filterResult"//监测高级筛选结果页面曝光及页面查看次数
    const val TITLE = "title"  //页面title
    const val SCREEN_NAME = "screen_name"   // 标志当前界面，需要与服务端约定
    const val CLICKTYPE = "ClickType"
    const val PLAY_TYPE = "playType"
    const val PLAY_METHOD = "playMethod" // 用户播放方式（0：自动播放，1：手动播放）
    const val RESOLUTION = "resolution"
    const val PLAY_SOURCE = "playSource"
    const val IS_START = "is_start"
    const val IS_FIRST_TIME = "is_first_time" //是否首次
    const val PUBLIC_CHANNEL_CODE = "channelCode"
    const val DIRECTOR = "director"
    const val SCRIPT_WRITER = "scriptWriter"
    const val STAR = "star"
    const val YEAR = "year"
    const val IS_FIRST_CHANNEL = "isFirstChannel"
    const val RETRIEVE_ID = "retrieve_id" // 状次开机兑换ID
    const val SEARCH_WAY = "searchWay"
    const val SPECIAL_SUBJECT_ID = "specialSubjectID"
    const val SPECIAL_SUBJECT_NAME = "specialSubjectName"
    /**
     * The special-subject view and click events end in lower-case view and click, unlike
     * buttonClick or convertCodeView, and must be matched in that case.
     */
    const val EVENT_SPECIAL_SUBJECT_VIEW = "specialSubjectview"

    const val EVENT_SPECIAL_SUBJECT_CLICK = "specialSubjectclick"

    const val PLAY_ID = "playid"
    const val PROGRAM_TAG = "programTag"
    const val PROGRAM_GROUP_ID = "programGroupID"
    const val PROGRAM_GROUP_NAME = "programGroupName"
    const val PROGRAM_SET_ID = "programSetID"
    const val PROGRAM_SET_NAME = "programSetName"
    const val PROGRAM_LB_NAME = "lbName"
    const val PROGRAM_LB_ID = "lbID"
    const val EVENT_NAVIGATION_HOLD = "navigationHold"//点击频道时长（驻留-分钟） <3分钟 4-10  11-20  21-30 >31

    const val PRODUCT_NAME = "productName"

    /**
     * The AI and AIT constants are four separate strings that differ only in prefix and case, for
     * example AIPlayTure and AITplayTure, so each one needs its own SensorConfig registration.
     */
    const val EVENT_AI_CONTENT_CLICK = "AIContentClick"//监测用户在语音助手交互成功界面针对返回的，具体到单个内容的点击
    const val EVENT_AI_PLAY_TURE = "AIPlayTure"//监测非标准视频播放情况，记录播放视频的发起
    const val EVENT_AI_STOP = "AIStop"//监测非标准视频播放情况，记录播放视频的取消
    const val EVENT_AIT_PLAY_TURE = "AITplayTure"//监测非标准视频播放情况，记录播放视频的发起
    const val EVENT_AIT_STOP = "AITstop"//监测非标准视频播放情况，记录播放视频的取消
    const val IS_FREE = "isFree"//是否付费

    const val EVENT_START = "start"//开始

    const val EVENT_PAGE_EXPOSURE = "pageExposure" // 页面曝光

    const val EVENT_CONTENT_UPDATE = "contentUpdate" // 内容更新

    const val MODULE_SORT = "module_sort"

    /**
     * Equal to EVENT_ITEM_SHOW ("itemShow"), so both names address one event and one SensorConfig
     * entry.
     */
    const val EVENT_ITEM_DETAIL_SHOW_PARAMS = "itemShow"

    const val PROGRAM_THEME_ID = "programThemeID"//点播主题id

    const val PROGRAM_THEME_NAME = "programThemeName"//点播主题名称

    const val TOPIC_ID = "topicID"
    const val TOPIC_NAME = "topicName"
    const val PAID_AMOUNT = "paidAmount"

    const val LOGIN_FAIL_REASON = "loginFailReason" //登陆失败原因

    const val PUBLIC_IS_LOGIN = "islogin"  //是否是登陆用户  true/false

    const val RESUME = "resume" //是否已试用

    const val FILTER_WAY = "filterWay"  //筛选方式

    const val ORDER_TYPE = "orderType"
    const val ORDER_STATUS = "orderStatus"
    const val ORDER_AMOUNT = "orderAmount"
    const val ORDER_ROAD = "orderroad"
    const val ORDER_ROAD_1 = "orderroad1"
    const val ORDER_CODE = "orderCode"
    const val ORDER_CHANNEL = "orderChannel"
    const val WEIGHT = "weight" //权重
    const val PLAY_LENGTHS = "playLengths" //单次播放时长
    const val PAID_METHOD = "paidMeghod"//付费方式
    const val LAST_VERSION = "lastVersion"//上个版本
    const val NEW_VERSION = "newVersion" //新版本

    const val LOG_ID = "log_id"  //日志id
    /**
     * Unlike every other member, this is a Long rather than a key or event string, and nothing in
     * this object states its unit, so each caller applies its own.
     */
    const val DEFAULT_ONLINE_HEART_DELAY = 600L

    const val EFFECTIVE_TIME = "effectiveTime"
    const val EVENT_DURATION = "event_duration"
    const val EVENT_EPG_LIST_CLICK = "epgListClick"
    const val EVENT_FAST_FORWARD = "fastForward"
    const val EVENT_HEART_BEAT = "Heartbeat"
    const val EVENT_ITEM_CLICK = "itemClick"
    /**
     * Shares the value itemClick with EVENT_ITEM_CLICK just above, the same pairing as the two
     * itemShow constants.
     */
    const val EVENT_ITEM_DETAIL_CLICK_PARAMS = "itemClick"
    const val EVENT_MY_COLLECTION = "myCollection"
    const val EVENT_MY_FOLLOWING = "myFollowing"
    const val EVENT_MY_SUBSCRIPTION = "mySubscription"
    const val EVENT_PAUSE = "pause"
    const val EVENT_PLAY = "play"
    const val EVENT_PLAY_CONTINUE = "playContinue"
    const val EVENT_PLAY_HEART_BEAT = "playHeartbeat"
    const val EVENT_PLAY_TURE = "playTure"
    const val EVENT_REWIND = "rewind"
    const val EVENT_SEEK = "seekTo"
    const val EVENT_STOP = "stop"
    const val EVENT_UN_SUBSCRIBE = "unsubscribe"
    const val EXPIRE_TIME = "expireTime"
    const val EXP_ID = "exp_id"
    const val IS_3D = "is3D"
    const val IS_TRIAL = "isTrial"
    const val KEY_WORD = "keyWord"
    const val OPERATION = "operation"
    const val PAGETYPE = "pageType"
    const val PUBLIC_APP_KEY = "appKey"
    const val PUBLIC_APP_VERSION = "appVersion"
    const val PUBLIC_MAC_ADDRESS = "macAddress"
    const val PUBLIC_PACKAGE_NAME = "packageName"
    const val PUBLIC_UUID = "uuid"
    const val REASON = "reason"
    const val REGISTER_TIME = "registertime"
    const val RENEWAL_CODE = "renewalCode"
    const val RESULT = "result"
    const val RESUME_FROM_BACKGROUND = "resume_from_background"
    const val SCENE_ID = "scene_id"
    const val STRATEGY_ID = "strategy_id"

}
