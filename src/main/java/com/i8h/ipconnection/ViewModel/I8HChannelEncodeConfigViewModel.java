/*
 * Asks a device over the direct IP connection for a channel's encoding settings and encoding
 * abilities, sends new encoding settings, and turns the replies into bus messages and toasts. Each
 * request method builds a JSON body and wraps it in an I8HReplayRequsetBean. It queues that bean
 * on IPDirectConnectionController under a task id and posts a 65592 bus message with the same id
 * to IpConnectionActivity. Replies are handled in handleMessage. Ability replies are stored as
 * main or child, and the fragment is then told to read them through the getters. Encoding replies
 * are passed to the fragment inside the message itself. onCreat registers this object on
 * LiveDataBusController under TAG, and onDestroyView removes it.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONObject;

public class I8HChannelEncodeConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8HChannelEncodeConfigViewModel";


    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanMain() {
        return mChannelEcondeAbilityBeanMain;
    }

    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanChild() {
        return mChannelEcondeAbilityBeanChild;
    }

    /**
     * These two fields stay null until a successful ability reply arrives: 20584 or 65652 fills
     * the main one, and 20585 or 65654 fills the child one. Each new reply replaces the earlier
     * value.
     */
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanMain;
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanChild;

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Set only through setType. In handleMessage, a value of 6 or 7 picks addCustomBitRate2 over
     * addCustomBitRate, so setType has to be called before the ability reply is handled.
     */
    private int type;
    /**
     * Mode 0 uses task id 20592 and any other mode uses 20593. The reply to each id is forwarded
     * to the fragment as 65575 or 65578 respectively. The mode value is also sent as AbilityType
     * in Data.
     */
    public void getDeviceEcode(I8HDeviceInfo mDeviceInfo,int mode) {
        JSONObject jsonObject = new JSONObject();
        int newMsgId;
        if (mode==0) {
            newMsgId = 20592;
        } else {
            newMsgId = 20593;
        }
        // Any exception thrown while building the JSON is only printed. The request is still
        // queued, carrying whatever fields were added before the failure.
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("AbilityType", mode);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            int channelNO = mDeviceInfo.getChannelNO();
            // A channel number of -1 is sent as channel 1, both in Ch and in the bean's channel.
            // For example, -1 becomes 1 and 4 stays 4.
            if (channelNO==-1) {
                jsonObject.put("Ch", 1);
            } else {
                jsonObject.put("Ch", channelNO);
            }
            jsonObject.put("Data", dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean<ChannelEncodeBean> requestBean = new I8HReplayRequsetBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        int newChannelId = mDeviceInfo.getChannelNO();
        if (newChannelId == -1) {
            newChannelId = 1;
        }
        requestBean.setChannel(newChannelId);
        requestBean.setContext(jsonObject.toString());
        // The bean's time slot carries the device's channel count from getChanNum, not a time
        // value.
        requestBean.setTime(mDeviceInfo.getChanNum());
        // The task is queued first and the 65592 bus message with the same id is posted second.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, newMsgId, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, newMsgId, 0));
    }

    /**
     * Type 0 asks for the main ability set (id 20584) and any other type asks for the child set
     * (id 20585). The type parameter only sets AbilityType; it does not change the type field used
     * in handleMessage.
     */
    public void getDeviceEcodeAbility(I8HDeviceInfo mDeviceInfo, int type) {
        JSONObject jsonObject = new JSONObject();
        int newMsgId;
        if (type==0) {
            newMsgId = 20584;
        } else {
            newMsgId = 20585;
        }
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("AbilityType", type);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            int channelNO = mDeviceInfo.getChannelNO();
            if (channelNO==-1) {
                jsonObject.put("Ch", 1);
            } else {
                jsonObject.put("Ch", channelNO);
            }
            jsonObject.put("Data", dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean<ChannelEcondeAbilityBean> requestBean = new I8HReplayRequsetBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        int newChannelId = mDeviceInfo.getChannelNO();
        if (newChannelId == -1) {
            newChannelId = 1;
        }
        requestBean.setChannel(newChannelId);
        requestBean.setContext(jsonObject.toString());
        requestBean.setTime(mDeviceInfo.getChanNum());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, newMsgId, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, newMsgId, 0));
    }

    /**
     * Builds and sends the same request as the two-argument overload. The index parameter is not
     * used in the body.
     */
    public void getDeviceEcodeAbility(I8HDeviceInfo mDeviceInfo, int index, int type) {
        JSONObject jsonObject = new JSONObject();
        int newMsgId;
        if (type==0) {
            newMsgId = 20584;
        } else {
            newMsgId = 20585;
        }
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("AbilityType", type);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            int channelNO = mDeviceInfo.getChannelNO();
            if (channelNO==-1) {
                jsonObject.put("Ch", 1);
            } else {
                jsonObject.put("Ch", channelNO);
            }
            jsonObject.put("Data", dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean<ChannelEcondeAbilityBean> requestBean = new I8HReplayRequsetBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        int newChannelId = mDeviceInfo.getChannelNO();
        if (newChannelId == -1) {
            newChannelId = 1;
        }
        requestBean.setChannel(newChannelId);
        requestBean.setContext(jsonObject.toString());
        requestBean.setTime(mDeviceInfo.getChanNum());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, newMsgId, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, newMsgId, 0));
    }
    /**
     * Mode 0 returns the main ability bean and any other mode returns the child one. Either can be
     * null if its reply has not arrived yet.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int mode) {
        if (mode==0) {
            return getChannelEcondeAbilityBeanMain();
        } else {
            return getChannelEcondeAbilityBeanChild();
        }
    }

    /**
     * Sends the encoding values from bean as a set request (Type 1) under task id 20594. The bean
     * is also attached as the request data.
     */
    public void setDeviceEncode(I8HDeviceInfo mDeviceInfo,AliyunChannelEncodeBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject dataJson = new JSONObject();
            // For channel -1, the encoding values go straight into Data. Here the last value is
            // under the key Bit.
            if (mDeviceInfo.getChannelNO()==-1) {
                dataJson.put("AbilityType", bean.getStreamType());
                dataJson.put("PicQuality", bean.getPicQuality());
                dataJson.put("VideoFrameRate", bean.getFrameRate());
                dataJson.put("IFrameInterval", bean.getIFrameInterval());
                dataJson.put("BitrateType", bean.getBitType());
                dataJson.put("VideoEncType", bean.getVideoEncType());
                dataJson.put("VideoH264Profile", bean.getH264Profile());
                dataJson.put("VideoBitrate", bean.getBitrate());
                dataJson.put("Resolution", bean.getResolution());
                dataJson.put("StreamType", bean.getAVType());
                dataJson.put("Bit", bean.getInBit());
            } else {
                // For other channels, the same values are nested under CompressPara, with the last
                // one keyed InBit. AbilityType is repeated at the Data level.
                JSONObject e = new JSONObject();
                e.put("AbilityType", bean.getStreamType());
                e.put("PicQuality", bean.getPicQuality());
                e.put("VideoFrameRate", bean.getFrameRate());
                e.put("IFrameInterval", bean.getIFrameInterval());
                e.put("BitrateType", bean.getBitType());
                e.put("VideoEncType", bean.getVideoEncType());
                e.put("VideoH264Profile", bean.getH264Profile());
                e.put("VideoBitrate", bean.getBitrate());
                e.put("Resolution", bean.getResolution());
                e.put("StreamType", bean.getAVType());
                e.put("InBit", bean.getInBit());
                dataJson.put("CompressPara",e);
                dataJson.put("AbilityType", bean.getStreamType());
            }
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            int channelNO = mDeviceInfo.getChannelNO();
            if (channelNO==-1) {
                jsonObject.put("Ch", 1);
            } else {
                jsonObject.put("Ch", channelNO);
            }
            jsonObject.put("Data", dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject.toString();
        I8HReplayRequsetBean<Boolean> requestBean = new I8HReplayRequsetBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        int newChannelId = mDeviceInfo.getChannelNO();
        if (newChannelId == -1) {
            newChannelId = 1;
        }
        requestBean.setChannel(newChannelId);
        requestBean.setContext(jsonObject.toString());
        requestBean.setRequstData(bean);
        requestBean.setTime(mDeviceInfo.getChanNum());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20594, requestBean));
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20594, 0));
    }

    /**
     * Left empty, so nothing in this object reacts to HttpResultCallBack callbacks.
     */
    @Override
    public void CallBack(Message msg) {

    }

    /**
     * An arg1 of 0 is treated as success and any other value as failure. On failure, an arg2 of
     * -10 selects the aliyun_model_11_error toast and anything else selects http_error_code_1001.
     * This method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20585:
            case 20584:
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<ChannelEcondeAbilityBean> i8hReplayRequsetBean = (I8HReplayRequsetBean<ChannelEcondeAbilityBean>) msg.obj;
                    ChannelEcondeAbilityBean channelEcondeAbilityBean = i8hReplayRequsetBean.getResultData();
                    // 20584 stores the result as main and tells the fragment 65577. 20585 stores
                    // it as child and tells the fragment 65579. The custom bitrate entries are
                    // added to the same object that was just stored.
                    if (msg.what == 20584) {
                        this.mChannelEcondeAbilityBeanMain = channelEcondeAbilityBean;
                        if(type==7 || type==6){
                            channelEcondeAbilityBean.addCustomBitRate2();
                        }else {
                            channelEcondeAbilityBean.addCustomBitRate();
                        }
                        LiveDataBusController.getInstance().sendBusMessage("I8HChannelEncodeConfigFragment",
                                Message.obtain(null, 65577)
                        );
                    } else {
                        this.mChannelEcondeAbilityBeanChild = channelEcondeAbilityBean;
                        if(type==7 || type==6){
                            channelEcondeAbilityBean.addCustomBitRate2();
                        }else {
                            channelEcondeAbilityBean.addCustomBitRate();
                        }
                        LiveDataBusController.getInstance().sendBusMessage("I8HChannelEncodeConfigFragment",
                                Message.obtain(null, 65579)
                        );
                    }
                } else {
                    // On failure a 65593 bus message carrying the reply id is sent to
                    // IpConnectionActivity both before and after the toast.
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                    if (msg.arg2 == -10) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.aliyun_model_11_error));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001));
                    }

                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                }
                break;
            // The 65593 message goes out first, whatever the outcome. On success, the Boolean
            // result chooses between the set_encode_success and set_failed toasts.
            case 20594: {
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<Boolean> i8hReplayRequsetBean = (I8HReplayRequsetBean<Boolean>) msg.obj;
                    Boolean resultData = i8hReplayRequsetBean.getResultData();
                    if (resultData) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.set_encode_success));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001));

                }
            }
            break;
            // Handled like 20584 and 20585: 65652 fills the main bean and 65654 fills the child
            // bean.
            case 65652:
            case 65654: {
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<ChannelEcondeAbilityBean> i8hReplayRequsetBean = (I8HReplayRequsetBean<ChannelEcondeAbilityBean>) msg.obj;
                    ChannelEcondeAbilityBean channelEcondeAbilityBean = i8hReplayRequsetBean.getResultData();
                    if (msg.what == 65652) {
                        this.mChannelEcondeAbilityBeanMain = channelEcondeAbilityBean;
                        if(type==7 || type==6){
                            channelEcondeAbilityBean.addCustomBitRate2();
                        }else {
                            channelEcondeAbilityBean.addCustomBitRate();
                        }
                        LiveDataBusController.getInstance().sendBusMessage("I8HChannelEncodeConfigFragment",
                                Message.obtain(null, 65577)
                        );
                    } else {
                        this.mChannelEcondeAbilityBeanChild = channelEcondeAbilityBean;
                        if(type==7 || type==6){
                            channelEcondeAbilityBean.addCustomBitRate2();
                        }else {
                            channelEcondeAbilityBean.addCustomBitRate();
                        }
                        LiveDataBusController.getInstance().sendBusMessage("I8HChannelEncodeConfigFragment",
                                Message.obtain(null, 65579)
                        );
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                    if (msg.arg2 == -10) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.aliyun_model_11_error));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001));
                    }

                    // On failure, the 65593 message carries the request id rather than the reply
                    // id. For example, 65652 maps to 20584 and 65654 maps to 20585.
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what == 65652 ? 20584 : 20585, 0));
                }
            }
            break;
            case 20592:
            case 20593:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<ChannelEncodeBean> i8hReplayRequsetBean = (I8HReplayRequsetBean<ChannelEncodeBean>) msg.obj;
                    ChannelEncodeBean resultData = i8hReplayRequsetBean.getResultData();
                    // The ChannelEncodeBean itself travels as the message object. 20592 becomes
                    // 65575, and 20593 becomes 65578.
                    LiveDataBusController.getInstance().sendBusMessage("I8HChannelEncodeConfigFragment",
                            Message.obtain(null, msg.what == 20592 ? 65575 : 65578, 0, 0, resultData));
                } else {
                    if (msg.arg2 == -10) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.aliyun_model_11_error));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001));
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Registers this object on LiveDataBusController under TAG. Pair each call with onDestroyView,
     * which removes the same registration.
     */
    public void onCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

    }

    public void setType(int type) {
        this.type = type;
    }
}
