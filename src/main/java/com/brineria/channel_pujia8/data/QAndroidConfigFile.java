/*
 * Plain data holder with two public string fields and no behaviour.
 */
package com.brineria.channel_pujia8.data;

/**
 * assets/gamepayConf.json 的内容。
 */
public class QAndroidConfigFile {
    public String WXPAY_APP_ID;
    public String SUB_CHANNEL_ID;
}
