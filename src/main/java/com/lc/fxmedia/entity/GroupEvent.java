package com.lc.fxmedia.entity;

//消息事件对象
public class GroupEvent {
}
