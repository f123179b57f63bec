package com.cylavio.zhss.bean;

/**
 * Notification kinds. The constants carry no fields, so any data that goes with an event must be
 * sent next to the constant, not inside it.
 */
public enum Event {
    WEIXIN_LOGIN, // 微信登录成功与失败的通知
    SUGGESTION, // 热搜建议
    AUDIO_EVENT, // 音乐播放事件
    MUSIC_EVENT, // 在异世界资讯的音乐播放事件
    STRUCTURE_SEARCH, // 信息结构搜索中的热搜
    STRUCTURE_ALL_DATA, // 信息结构中的全部数据
    STRUCTURE_SORT_DATA, // 信息结构中的筛选内容
    PAGE_INFO, // 异世界资讯详情页面返回的评论人数
    MUSIC_EVENT_STATE, // 异世界资讯播放音乐状态返回
    MUSIC_EVENT_START, // 异世界资讯传递的音频数据
    MUSIC_EVENT_ADD, // 异世界资讯传递音频数据到主界面
    MUSIC_EVENT_ADD_LIST, // 异世界资讯传递的音频列表
    MUSIC_EVENT_PAUSE, // 异世界资讯传递的没有图片的音频暂停数据
    HOME_MAIN,   //跳转到主页
    HOME_SEARCH,  //跳转到搜索页
    UPDATE_USER_INFO,//更新用户信息
    PASS_STRUCTURE_MODE,//传递信息结构筛选数据
    BACK_STRUCTURE_MODE,//返回展示到信息结构页面
    MUSIC_START_ROTATE,//音乐专辑开始转动
    MUSIC_STOP_ROTATE , //音乐专辑停止转动
    LOGIN_REFRESH


}
