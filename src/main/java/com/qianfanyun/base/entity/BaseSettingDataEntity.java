package com.qianfanyun.base.entity;

/** The base setting's data, as the wallet page keeps it. */
public class BaseSettingDataEntity {
}
