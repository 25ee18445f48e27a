package com.i8h.ipconnection.controller;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HInitBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.VideohideBean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.OsdConfigBean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.sql.DB;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

/**
 * 说明：控制类
 */
public class IPDirectConnectionController  extends BaseController implements HttpResultCallBack{
    public final String tag = this.getClass().getSimpleName();
    /**
     * Device entries keyed by the same strings the database query returns. querySqlI8HDeviceInfo
     * adds to this map but never overwrites an existing entry.
     */
    public final HashMap<String, I8HDeviceInfo> deviceMap = new HashMap<String, I8HDeviceInfo>();
    /**
     * One Gson instance is shared by every handler here for building requests and mapping replies.
     */
    public final Gson gson = new Gson();

    /**
     * Lifecycle of the SDK as set by initI8H: INITIALIZING during Initv2, then INITIALIZED or back
     * to UNINITIALIZED.
     */
    public enum I8HStatus
    {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED
    }

    /**
     * This is null until initI8H or the setter runs, so it matches none of the three states before
     * then.
     */
    private I8HStatus nowI8HStatus;

    public void setNowI8HStatus(I8HStatus nowI8HStatus)
    {
        this.nowI8HStatus = nowI8HStatus;
    }



    /**
     * Sends the request carried by the I8HSettingsRequestBean in message.obj and reports through
     * message.arg1 (0 success, 1 failure) and arg2. The parsed bean reaches setResultData only on
     * success.
     */
    public void getWifiLightConfig(Message message){
        try {
            // This 2 MiB (2,097,152 bytes) reply buffer is allocated on every call.
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            // TranData returning 1 counts as a transport success. Any other value skips parsing,
            // and arg2 takes the SDK's last error instead of a device Result.
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    // The reply buffer is decoded whole, so the string holds the JSON followed by
                    // whatever fills the unused rest of the buffer. Cutting at the last '}' drops
                    // that tail. substring(1, index) also drops the first character, and both
                    // braces are then put back. Example: {"Result":0} followed by zero bytes gives
                    // index 11, the slice "Result":0 and the rebuilt {"Result":0}. With no '}' at
                    // all, index is -1, substring throws and the catch reports failure.
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    int result = obj.getInt("Result");
                    // arg1 0 requires both Result 0 and a Data object. Anything else gives arg1 1
                    // with arg2 -10. In this class, -10 is set only when the device answered with
                    // a nonzero Result or without Data.
                    if(result == 0 && obj.has("Data")){
                        JSONObject data = obj.getJSONObject("Data");
                        // Only the Data object is mapped to WifiLightConfigResultBean.
                        WifiLightConfigResultBean bean=gson.fromJson(data.toString(),WifiLightConfigResultBean.class) ;
                        message.arg1  = 0;
                        i8HSettingsRequestBean.setResultData(bean);
                    }else{
                        message.arg1  = 1;
                        message.arg2= -10;
                    }
                } catch (Exception ex) {
                    message.arg1 = 1;
                    message.arg2 =  I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }

        }catch (Exception e){
            // Any other failure takes this path. That includes a ClassCastException when
            // message.obj is not an I8HSettingsRequestBean.
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }


    public void getWifiOSDInfo(Message message){
        try {
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    int result = obj.getInt("Result");
                    if(result == 0 && obj.has("Data")){
                        // Unlike getWifiLightConfig, the whole rebuilt reply, including Result, is
                        // mapped to OsdConfigBean, not just its Data object.
                        OsdConfigBean osdConfigBean=gson.fromJson(json,OsdConfigBean.class) ;
                        i8HSettingsRequestBean.setResultData(osdConfigBean);
                        message.arg1=0;
                    }else{
                        message.arg1  = 1;
                        message.arg2= -10;
                    }
                } catch (Exception ex) {
                    message.arg1 = 1;
                    message.arg2 =  I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }

        }catch (Exception e){
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }


    public void initI8H()
    {
        I8HInitBean i8HInitBean = new I8HInitBean();
        i8HInitBean.init("");
        Gson gson = new Gson();
        String init = gson.toJson(i8HInitBean);
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);

        // The status reads INITIALIZING only while this call runs. Initv2 returning 1 is the only
        // path to INITIALIZED.
        int initv2= I8HAPI.Initv2(init);

        setNowI8HStatus(initv2 == 1 ? I8HStatus.I8H_INITIALIZED : I8HStatus.I8H_UNINITIALIZED);

        // getI8HApi and the exception callback registration run even when Initv2 fails.
        getI8HApi();
        I8HAPI.SetExceptionCB(this);
    }


    public boolean logout(long userHandle)
    {
        I8HAPI.Logout(userHandle);
        return false;
    }

    public void querySqlI8HDeviceInfo(String loginUser)
    {
        Map<String, I8HDeviceInfo> map = DB.getInstance().queryI8HDeviceInfo(loginUser);
        Iterator<Map.Entry<String, I8HDeviceInfo>> iter = map.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<String, I8HDeviceInfo> entry = iter.next();
            // A key already in deviceMap keeps its in-memory entry. The database only adds devices
            // not yet known.
            I8HDeviceInfo info = deviceMap.get(entry.getKey());
            if (info==null)
            {
                deviceMap.put(entry.getKey(),entry.getValue());
            }
        }
        // Login tasks and the list refresh run after the merge, so both see the combined map.
        loginTaskRun();
        notifyDeviceListFragment(false);
    }

    public boolean screenShot(File file, long userHandle, int nCh)
    {
        int[] nReadBuff=new int[2];
        byte[] szBuffData = new byte[1024 * 1024];
        // The capture fills at most 1 MiB (1,048,576 bytes) of szBuffData and reports the JPEG
        // length in nReadBuff[0].
        int nRet = I8HAPI.CaptureJPEGPicture(userHandle,nCh,szBuffData,nReadBuff);

        if (nRet==1)
        {
            // Only the reported length is copied, so the file holds the JPEG without the unused
            // tail of the buffer.
            byte[] nRealLen=Arrays.copyOfRange(szBuffData,0,nReadBuff[0]);

            try {
                FileOutputStream out = new FileOutputStream(file);
                out.write(nRealLen, 0, nRealLen.length);
                out.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }else
        {
            I8HAPI.GetLastError();
            return false;
        }
        return true;
    }


    public boolean searchDevice()
    {
        // The search is queued through addTask rather than run on the calling thread. true only
        // means it was queued.
        Message message = Message.obtain(null, 20481, this);
        addTask(message);
        return true;
    }

    public boolean searchDeviceStop()
    {
        // Stopping is queued the same way as starting, so it runs in task order after any pending
        // search.
        Message message = Message.obtain(null, 20482, this);
        addTask(message);
        return true;
    }

    public void setAlarmTypeRes(Message message){
        byte[] szBuff = new byte[1024*1024*2];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // The URL is fixed here. The bean supplies only the handle and the request body.
            String url = "frmGetAlarmInfo";
            String context = i8HReplayRequsetBean.getContext();
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    // arg1 0 only means the reply parsed. Whether the device accepted the request
                    // is carried by the boolean set as result data, true when Result is 0.
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }

    //视频隐藏
    public void getVideohideRes(Message message){
        // This reply buffer is 1 KiB, against 2 MiB in most other handlers here.
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // getTime() acts as a selector here: 1 picks frmVideoHidePara, and any other value
            // picks frmTranIPCCmd.
            String url = i8HReplayRequsetBean.getTime()==1 ? "frmVideoHidePara":"frmTranIPCCmd";
            String context = i8HReplayRequsetBean.getContext();
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String dataStr = new String(szBuff);
            if (len==1)
            {
                try
                {
                    String json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    // No Result check is made. Any reply that parses into VideohideBean gives arg1
                    // 0.
                    VideohideBean configBean = gson.fromJson(json,VideohideBean.class);
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(configBean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }





    public int setAudioPara(long loginId,int nCh, AudioBean.DataBean dataBean){
        // A zero login handle is treated as no session, and -1 is returned without calling the
        // SDK.
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            // The request body is {"Type":1,"Dev":1,"Ch":nCh,"Data":dataBean}, with dataBean
            // serialized by Gson. Type 1 is the value used for the write step in setMirrorFlipRes.
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmAudioPara",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    // The device's Result is returned as is, 0 meaning success. -1 stands for a
                    // zero handle, a transport failure or an unparsable reply.
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }

    //暂停/恢复回放
    public boolean setPause(long userHandler,int cmdType){
        // The control call receives "{}", an empty JSON object, as its parameters. The method
        // returns true only when PlayBackControl returns 1.
        JSONObject obj = new JSONObject();
        int ret = I8HAPI.PlayBackControl(userHandler,cmdType, obj.toString());
        int lastError= I8HAPI.GetLastError();
        if (ret==1)
        {
            return true;
        }else
        {
            return false;
        }
    }

    //设置录像计划
    public void setRecordPlanRes(Message message){
        byte[] szBuff = new byte[1024*1024*2];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // The URL is fixed, and the reply's verdict is passed on as a boolean result with arg1
            // 0 once it parses.
            String url = "frmVideoPlanPara";
            String context = i8HReplayRequsetBean.getContext();
            boolean test =  i8HReplayRequsetBean.getTime()==1;
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    i8HReplayRequsetBean.setResultData(result);
                    message.arg1=0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }

    // 设置镜像状态
    public void setMirrorFlipRes(Message message){
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            String url = "frmVideoParaEx";
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            int nCh = i8HReplayRequsetBean.getChannel();
            int nMode=i8HReplayRequsetBean.getTime();

            //获取当前的视频参数

            JSONObject ob= new JSONObject(i8HReplayRequsetBean.getContext());

            // Mirroring is a read-modify-write. A Type 0 request with an empty Data fetches the
            // channel's current video parameters. Only MinorMode is replaced from the caller's
            // Data, and the merged object goes back as Type 1. Settings the caller did not send
            // therefore keep the values the device reported.
            byte[] planBuff = new byte[1024*1024*2];
            int[] nPlanReadBuff=new int[2];

            JSONObject planOb = new JSONObject();
            planOb.put("Type",0);
            planOb.put("Dev", 1);
            planOb.put("Ch", i8HReplayRequsetBean.getChannel());
            planOb.put("Data", new JSONObject());

            int len1=I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(),url, planOb.toString().getBytes(),planBuff,nPlanReadBuff);

            int lastError1=I8HAPI.GetLastError();
            String json1="";

            if (len1==1)
            {
                try
                {
                    json1 = new String(planBuff, "UTF-8");

                    int index = json1.lastIndexOf("}");
                    json1 = json1.substring(1, index);
                    json1 = "{"+json1 +"}";
                    JSONObject obj2 = new JSONObject(json1);

                    // When the read is refused, the method stops here with arg2 -10 and never
                    // sends the write.
                    if(obj2.getInt("Result")!=0)
                    {
                        message.arg1 = 1;
                        message.arg2=-10;
                        return ;
                    }
                    // Without Data in the read reply, the context is left as the caller built it
                    // and is sent unchanged below.
                    if(obj2.has("Data"))
                    {
                        JSONObject object=obj2.getJSONObject("Data");
                        // The caller's Data must hold an integer MinorMode. Otherwise the
                        // JSONException lands in the catch below and nothing is written.
                        object.put("MinorMode",ob.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject Jobj = new JSONObject();
                        Jobj.put("Type",1);
                        Jobj.put("Dev", 1);
                        Jobj.put("Ch", nCh);
                        Jobj.put("Data", object);
                        String str=Jobj.toString();
                        // The merged request replaces the bean's context, which the second
                        // TranData call reads. The caller also sees the rewritten context
                        // afterwards.
                        i8HReplayRequsetBean.setContext(Jobj.toString());

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                    return ;
                }
            }else {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
                return ;
            }

            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, i8HReplayRequsetBean.getContext().getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    // As in setAlarmTypeRes, arg1 0 only means the reply parsed. The device's
                    // verdict is the boolean result data.
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();

                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }





    /**
     * Any data in the reply is ignored. Result 0 gives arg1 0; any other Result gives arg1 1 and
     * arg2 -10.
     */
    public void setLightConfig(Message message){

        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("Result")==0)
                    {
                        message.arg1=0;
                    }else{
                        message.arg1=1;
                        message.arg2=-10;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Same handling as setLightConfig: only Result is read, and a nonzero Result gives arg2 -10.
     */
    public void setOSDInfo(Message message){
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("Result")==0)
                    {
                        message.arg1=0;
                    }else{
                        message.arg1=1;
                        message.arg2=-10;
                    }
                } catch (Exception ex) {
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void setChannelEcondeConfigRes(Message message){
        byte[] szBuff = new byte[1024*1024*2];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // getTime() selects the URL: 1 goes to frmVideoIPCSetPara, and any other value to
            // frmVideoCompressPara.
            String url = i8HReplayRequsetBean.getTime()==1 ? "frmVideoIPCSetPara":"frmVideoCompressPara";
            String context = i8HReplayRequsetBean.getContext();
            boolean test =  i8HReplayRequsetBean.getTime()==1;
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }


    /**
     * Any data in the reply is ignored. Only Result decides arg1, and a nonzero Result gives arg2
     * -10.
     */
    public void setCommonNoDada(Message message){
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len=I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),url, context.getBytes(),szBuff,nReadBuff);
            int lastError= I8HAPI.GetLastError();
            String szMess=new String(szBuff);
            String jsonStr;
            if (len == 1) {
                try {
                    jsonStr = new String(szBuff, "UTF-8");
                    int nIndex = jsonStr.lastIndexOf("}");
                    jsonStr = jsonStr.substring(1, nIndex);
                    jsonStr = "{" + jsonStr + "}";
                    JSONObject jsonResult = new JSONObject(jsonStr);
                    if(jsonResult.getInt("Result")==0){
                        message.arg1=0;
                    }else{
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } catch (Exception ex) {
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        }catch (Exception e){
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Same handling as setCommonNoDada, kept as a separate entry point for disk requests.
     */
    public void setDiskCommonNoDada(Message message){
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len=I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),url, context.getBytes(),szBuff,nReadBuff);
            int lastError= I8HAPI.GetLastError();
            String szMess=new String(szBuff);
            String jsonStr;
            if (len == 1) {
                try {
                    jsonStr = new String(szBuff, "UTF-8");
                    int nIndex = jsonStr.lastIndexOf("}");
                    jsonStr = jsonStr.substring(1, nIndex);
                    jsonStr = "{" + jsonStr + "}";
                    JSONObject jsonResult = new JSONObject(jsonStr);
                    if(jsonResult.getInt("Result")==0){
                        message.arg1=0;
                    }else{
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } catch (Exception ex) {
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        }catch (Exception e){
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }


    /**
     * Same flow as setAudioPara, sent to frmVideoPersonPara.
     */
    public int setPersonCfg(long loginId, int nCh, PersonBean.DataBean dataBean){
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmVideoPersonPara",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Same flow as setAudioPara, sent to frmEBikeCfg.
     */
    public int setEbikeCfg(long loginId, int nCh, EbikeParam.DataBean dataBean){
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmEBikeCfg",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Same flow as setAudioPara, sent to frmDetectLinkPara with a PersonLinkBean payload.
     */
    public int setEbikeLinkPara(long loginId, int nCh, PersonLinkBean.DataBean dataBean){
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmDetectLinkPara",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Sends light settings for one channel through frmVideoParaEx. The outcome goes into
     * message.arg1/arg2 and, on a parsed reply, into the bean's boolean result.
     */
    public void setLightConfigRes(Message message) {

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            String url = "frmVideoParaEx";
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            int nCh = i8HReplayRequsetBean.getChannel();
            int nMode=i8HReplayRequsetBean.getTime();

            //获取当前的视频参数

            JSONObject ob= new JSONObject(i8HReplayRequsetBean.getContext());
            // Only modes above 1 merge with the device's current parameters. Any other mode sends
            // the caller's context exactly as given.
            if(nMode>1)
            {
                byte[] planBuff = new byte[1024*1024*2];
                int[] nPlanReadBuff=new int[2];

                JSONObject planOb = new JSONObject();
                planOb.put("Type",0);
                planOb.put("Dev", 1);
                planOb.put("Ch", i8HReplayRequsetBean.getChannel());
                planOb.put("Data", new JSONObject());

                int len=I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(),url, planOb.toString().getBytes(),planBuff,nPlanReadBuff);

                int lastError=I8HAPI.GetLastError();
                String json="";

                if (len==1)
                {
                    try
                    {
                        json = new String(planBuff, "UTF-8");

                        int index = json.lastIndexOf("}");
                        json = json.substring(1, index);
                        json = "{"+json +"}";
                        JSONObject obj = new JSONObject(json);

                        if(obj.getInt("Result")!=0)
                        {
                            message.arg1 = 1;
                            message.arg2=-10;
                            return ;
                        }
                        if(obj.has("Data"))
                        {
                            JSONObject object=obj.getJSONObject("Data");
                            // Four fields are copied from the caller: LightType as a string,
                            // IcrLightMode and IcrLightAue as integers, and DayNightMode as an
                            // object. If any of them is missing or has another type, the exception
                            // aborts the method before the write.
                            object.put("LightType",ob.getJSONObject("Data").getString("LightType"));
                            object.put("IcrLightMode",ob.getJSONObject("Data").getInt("IcrLightMode"));
                            object.put("IcrLightAue",ob.getJSONObject("Data").getInt("IcrLightAue"));
                            object.put("DayNightMode",ob.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject Jobj = new JSONObject();
                            Jobj.put("Type",1);
                            Jobj.put("Dev", 1);
                            Jobj.put("Ch", nCh);
                            Jobj.put("Data", object);
                            String str=Jobj.toString();
                            i8HReplayRequsetBean.setContext(Jobj.toString());

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        message.arg1=1;
                        message.arg2= I8HAPI.GetLastError();
                        ex.toString();
                        return ;
                    }
                }else {
                    message.arg1=1;
                    message.arg2=I8HAPI.GetLastError();
                    return ;
                }
            }
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, i8HReplayRequsetBean.getContext().getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }











}
