/*
 * Streams text-to-speech audio for one request at a time: a controller keeps the account and voice
 * settings, and each startTts call stops any earlier request and starts a background
 * WorkingThread. The thread builds and signs a JSON request from a snapshot of those settings,
 * posts it over HTTPS, then reads a framed response of opus blocks. It decodes each block to 16
 * kHz PCM and hands it to a lazily created player. stop() and startTts both go through innerStop,
 * which tells the thread whether the player should notify before interrupting it. Every failure is
 * posted to the caller's TtsExceptionHandler on the main looper.
 */
package com.tencent.qcloudtts.RealtimeTTS;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.qcloudtts.RealtimeTTS.opus.QCloudOpusDecoder;
import com.tencent.qcloudtts.RealtimeTTS.opus.QCloudTTSPlayer;
import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;
import com.tencent.utils.TLog;
import com.tencent.utils.UserConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeTtsController {
    private static final String TAG = "RealtimeTtsController";

    /**
     * Stays null until init runs, so every voice setter called before init is silently dropped,
     * and startTts throws until init has supplied a valid config.
     */
    private UserConfig userConfig;
    //  播放器回调
    private QCloudPlayerCallback playerCallback;
    /**
     * The only reference to the running request; innerStop clears it after interrupting, so a
     * thread that is still winding down is no longer reachable from here.
     */
    private WorkingThread mWorkingThread;

//  请求方式
    private final String METHOD = "POST";
//  腾讯云语音合成服务域名
    private final String DOMAIN = "aai.cloud.tencent.com";
//  腾讯云语音合成服务URI路径
    private final String PATH = "tts";
//  请求协议
    private final String PROTOCOL = "https";

    // The service address is a setting (System property "qcloudtts.server.url"); the signature still names DOMAIN.
    private final String SERVER_URL = System.getProperty("qcloudtts.server.url", PROTOCOL + "://" + DOMAIN + "/" + PATH);

    private static String version = "v1.2.3";

    private static Integer versionCode = 04;

    public static final String getVersion(){
        return version;
    }
    public static final Integer getVersionCode(){
        return versionCode;
    }
    /**
     * Reads four bytes as a little-endian int: b[0] is the lowest byte. For example {0x10,0,0,0}
     * gives 16, and {0xff,0xff,0xff,0xff} gives -1, the sequence value that marks the final audio
     * block.
     */
    private int bytesToInt(byte[] b) {
        int r1 = (b[3] & 0xff) << 24;
        int r2 = (b[2] & 0xff) << 16;
        int r3 = (b[1] & 0xff) << 8;
        int r4 = b[0] & 0xff;
        return r1 | r2 | r3 | r4;
    }
    // 从Input Stream中读取数据, 填满提供的buff, 如果流在填满前结束(读取返回-1), 返回false
    private boolean fill(InputStream is, byte[] buffer) throws IOException {
        final int len = buffer.length;
        int off = 0;
        int read;
        // A read that returns 0 leaves off unchanged and loops again; only -1 (end of stream) ends
        // the loop with false, so a short stream leaves the buffer partly filled.
        do {
            read = is.read(buffer, off, len-off);
            if (read >= 0) {
                off += read;
                if (off == len) {
                    return true;
                }
            }
        } while (read != -1);
        return false;
    }

    private void innerStop(boolean needNotify) {
        if (null != mWorkingThread) {
            try {
                // The flag must be set before interrupt(), because WorkingThread.interrupt passes
                // it straight to the player's forceStop.
                mWorkingThread.setNeedNotify(needNotify);
                mWorkingThread.interrupt();
            } catch (Exception e) {
                TLog.e(TAG, "TTS播放线程终止异常 " + e);
            }
            // Dropping the reference means a later startTts always creates a fresh thread, even if
            // this one has not yet noticed the interrupt.
            mWorkingThread = null;
        }
    }

    /**
     * Returns null instead of throwing when getInputStream fails; for response codes of 400 and
     * above HttpURLConnection throws there, so run turns that case into an unknown-error
     * TtsException.
     */
    private InputStream obtainResponseStreamWithJava(String json, String sign) throws IOException {
        InputStream re = null;
        OutputStream outputStream;

        URL reqUrl = new URL(SERVER_URL);
        HttpURLConnection conn = (HttpURLConnection) reqUrl
                .openConnection();

        conn.setRequestMethod(METHOD);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Authorization", sign);
        conn.connect();
        outputStream = conn.getOutputStream();

        outputStream.write(json.getBytes("UTF-8"));
        outputStream.flush();
        outputStream.close();

        // A status other than 200 is only logged here; whether the body is then usable is decided
        // by getInputStream and by the frame parser.
        int responseCode = conn.getResponseCode();
        if (responseCode != 200) {
            TLog.w(TAG, "HTTP Code: " + conn.getResponseCode() + conn.getResponseMessage());
        }

        try {
            re = conn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e(TAG, "与TTS服务器连接出异常了,e = " + e.getMessage());
        }
        return re;
    }

    /**
     * Replaces any earlier config completely, so project, language, speed, voice type and volume
     * set before this call are lost and must be set again.
     */
    public void init(Long appId,String secretId,String secretKey) {
        this.userConfig =new UserConfig();
        this.userConfig.setAppId(appId);
        this.userConfig.setSecretKey(secretKey);
        this.userConfig.setSecretId(secretId);
    }

    public void setProjectId(long projectId){
        if(this.userConfig!=null) {
            this.userConfig.setProjectId(projectId);
        }
    }
    /**
     * 设置语音的语言
     *
     * @param language 语音语言
     */

    public void setVoiceLanguage(int language) {
        if(this.userConfig!=null)
            this.userConfig.setLanguage(language);
    }

    /**
     * 设置播放的语速
     * @param speedLevel 语速等级的数值
     */
    public void setVoiceSpeed(int speedLevel) {
        if(this.userConfig!=null)
            this.userConfig.setSpeed(speedLevel);
    }

    public void setVoiceType(int voiceType){
        if(this.userConfig!=null)
            this.userConfig.setVoiceType(voiceType);
    }

    public void setVoiceVolume(int volume){
        if(this.userConfig!=null)
            this.userConfig.setVolume(volume);
    }

    /**
     * 开始合成，合成后自动播放
     * @param text 待合成的文本信息
     * @param Exhandler 合成回调
     * @param ttsCallback 播放回调
     * @throws TtsNotInitializedException 未成功初始化时合成抛出该异常
     */
    public void startTts(String text, final TtsExceptionHandler Exhandler,QCloudPlayerCallback ttsCallback) throws TtsNotInitializedException {
        // Fails fast on the caller's thread, before any earlier request is stopped.
        if (null==this.userConfig || !this.userConfig.isValid()) {
            throw new TtsNotInitializedException(VoiceErrorCode.TTS_ERROR_CODE_TTS_NOT_INITIALIZED);
        }
        // Passing false stops the previous playback without asking the player to notify, since a
        // new request is about to replace it.
        innerStop(false);
        // The callback is read from this shared field when the new thread creates its player, so
        // it must be set before the thread starts.
        this.playerCallback=ttsCallback;
        // The constructor runs on the caller's thread and builds the request body and signature
        // right away, so later setter calls affect only the next startTts.
        mWorkingThread = new WorkingThread(text, Exhandler, userConfig);
        mWorkingThread.start();
    }

    /**
     * 停止当前语音合成及语音播放
     */
    public void stop() {
        innerStop(true);
    }

    public final class WorkingThread extends Thread {
        private static final String HMAC_SHA1 = "HmacSHA1";
        private String ttsJson;
        private String ttsSign;
        private TtsExceptionHandler mTtsExceptionHandler;
        private byte []thrDeskey;
        /**
         * Written by setNeedNotify on the controller's thread and read when the player is
         * force-stopped.
         */
        private boolean needNotify = false;
        /**
         * Number of leading blocks held back before playback starts; see the constructor and the
         * cache step in processProtocolBufferStream.
         */
        private int mCacheCount;

        /**
         * Volatile because interrupt() reads it from the thread that calls stop or startTts, while
         * this thread assigns it.
         */
        private volatile QCloudTTSPlayer mQCloudTTSPlayer = null;

        public WorkingThread(String text, TtsExceptionHandler ttsExceptionHandler, UserConfig userConfig) {
            mTtsExceptionHandler = ttsExceptionHandler;
            //过滤Emoji
            text = filterEmoji(text, " ");
            //设置缓存数据块数量，文本不超过6个字时缓存3块，否则不缓存
            if (text.length() <= 6) {
                // The length is measured after emoji filtering but before trimming. For example
                // "你好" has length 2, so blocks 0 to 2 are buffered and block 3 starts playback
                // with four blocks queued at once.
                mCacheCount = 3;
            } else {
                mCacheCount = 0;
            }
            thrDeskey = null;
            text = text.trim();

            // A TreeMap keeps the keys in alphabetical order, so the JSON body and the signed
            // string list the parameters in the same order.
            Map<String, Object> ttsRequestMap = new TreeMap<>();
            ttsRequestMap.put("Action", "TextToStreamAudio");
            ttsRequestMap.put("AppId", userConfig.getAppId());
            ttsRequestMap.put("SecretId", userConfig.getSecretId());
            ttsRequestMap.put("VoiceType", userConfig.getVoiceType());
            ttsRequestMap.put("PrimaryLanguage", userConfig.getLanguage());
            ttsRequestMap.put("Speed", userConfig.getSpeed());
            ttsRequestMap.put("ProjectId",userConfig.getProjectId());
            ttsRequestMap.put("Text", text);
            ttsRequestMap.put("SessionId", UUID.randomUUID().toString());
            ttsRequestMap.put("SampleRate", 16000);
            // Both times are in epoch seconds, and the request is marked as expiring 90 seconds
            // after it is built.
            ttsRequestMap.put("Timestamp", System.currentTimeMillis() / 1000);
            ttsRequestMap.put("Expired", System.currentTimeMillis() / 1000 + 90);

            //生成请求体及签名
            JSONObject tempJsonObject = new JSONObject(ttsRequestMap);
            ttsJson = tempJsonObject.toString();
            // Can be null when the HMAC step fails, and the request is then sent with that value
            // as its Authorization header.
            ttsSign = generateSign(ttsRequestMap);
        }

        private String filterEmoji(String source, String slipStr) {
            if (!TextUtils.isEmpty(source)) {
                // Replaces any character outside the Basic Multilingual Plane (a surrogate pair)
                // and any lone surrogate with slipStr, one replacement per match.
                return source.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", slipStr);
            } else {
                return source;
            }
        }

        private String generateSign(Map<String, Object> allParams) {
            // The string to sign is "POST", then the domain, then "/tts?", then key=value pairs
            // joined by '&' in the map's sorted order. Values are neither URL-encoded nor
            // JSON-quoted, and the domain is signed even when SERVER_URL points elsewhere.
            StringBuilder mSourceTemp = new StringBuilder(String.format(Locale.CHINESE, "%s%s/%s?",
                    METHOD, DOMAIN, PATH));
            for (Map.Entry<String, Object> entry : allParams.entrySet()) {
                String str = String.format(Locale.CHINESE, "%s=%s", entry.getKey(), String.valueOf(entry.getValue()));
                mSourceTemp.append(str).append("&");
            }
            // Removes the '&' added after the last pair; this assumes the map is non-empty, which
            // the constructor guarantees.
            mSourceTemp.deleteCharAt(mSourceTemp.lastIndexOf("&"));

            String sign = null;
            try {
                // The key bytes come from the platform default charset, while the signed text is
                // always UTF-8.
                SecretKeySpec signingKey = new SecretKeySpec(userConfig.getSecretKey().getBytes(), HMAC_SHA1);
                Mac mac = Mac.getInstance(HMAC_SHA1);
                mac.init(signingKey);
                byte[] rawHmac = mac.doFinal(mSourceTemp.toString().getBytes("UTF-8"));
                // NO_WRAP keeps the Base64 text on one line so it can be used directly as a header
                // value.
                sign = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
            } catch (InvalidKeyException e) {
            } catch (UnsupportedEncodingException e) {
            }

            return sign;
        }

        /**
         * 返回值为服务器的报错信息
         *
         * @param headerBytes        已读取的标签字节
         * @param serverReturnStream 读取后没有读完的输入流
         * @return 读取数据流组合成为的报错String
         * @throws IOException 可能出现的读取异常
         */
        private String getErrorResponse(byte[] headerBytes, InputStream serverReturnStream) throws IOException {
            // The four bytes already consumed as a would-be "opus" tag are put back in front, so
            // the error text is complete. Bytes are decoded with the platform default charset.
            StringBuilder builder = new StringBuilder(new String(headerBytes));
            while (true) {
                byte[] buffer = new byte[1024];
                int readLength = serverReturnStream.read(buffer);
                if (readLength != -1) {
                    builder.append(new String(buffer, 0, readLength));
                } else {
                    break;
                }
            }
            return builder.toString();
        }

        /**
         * 对报错的字符串进行解析后回报给开发者
         *
         * @param s 服务器返回的数据
         * @return 报错信息
         */
        private TtsException processErrorResponse(String s) {
            String jsonString;
            try {
                // Keeps only the text from the first '{' to the last '}'. If there is no brace,
                // indexOf gives -1 and substring throws, which the catch below reports as a decode
                // failure.
                jsonString = s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1);
                JSONObject jsonObject = new JSONObject(jsonString);

                // The expected shape is {"Response":{"Error":{"Code":...,"Message":...}}}; with
                // org.json a missing key throws JSONException, which is also mapped to a decode
                // failure.
                jsonObject =  jsonObject.getJSONObject("Response");
                if(jsonObject==null)
                    return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                jsonObject=jsonObject.getJSONObject("Error");
                if(jsonObject==null)
                    return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);

                String err_code = jsonObject.getString("Code");
                String err_msg = jsonObject.getString("Message");
                return new TtsException(err_code,err_msg);

            } catch (JSONException | StringIndexOutOfBoundsException e) {
                e.getMessage();
                return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
            }
        }

        private void processProtocolBufferStream(InputStream serverReturnStream) throws TtsException, IOException {
            // Starts at -1 so the first block counted is 0, which makes the comparison with
            // mCacheCount below count blocks from zero.
            int blockCount = -1;
            long startTime = System.currentTimeMillis();
            QCloudOpusDecoder opusDecoder=null;
            //缓存待播放的PCM数据
            ArrayList<QCloudTTSPlayer.PcmData> cache = new ArrayList<>();
            //从输入流读取数据
            while (!Thread.currentThread().isInterrupted()) {
                blockCount++;
                int seq = 0;
                try {
                    // ----data读取逻辑----
                    //data的格式:
                    //标签("opus"), 序号, 编码流长度, 编码数据
                    //  4字节       4字节  4字节      编码流长度

                    String encodingFormat;
                    // Each frame begins with a 4-byte tag. A stream that ends inside the tag, or a
                    // tag other than "opus", is treated as the start of a JSON error body rather
                    // than as audio.
                    byte[] encodingFormatBytes = new byte[4];
                    if(!fill(serverReturnStream,encodingFormatBytes)){
                        throw processErrorResponse(getErrorResponse(encodingFormatBytes, serverReturnStream));
                    }
                    encodingFormat = new String(encodingFormatBytes);

                    if(encodingFormat.compareToIgnoreCase("opus")==0){
                        byte []sequence = new byte[4];
                        boolean squenceCheck = fill(serverReturnStream, sequence);
                        // The sequence is decoded before the fill result is checked, so it is only
                        // logged; the check on the next lines still rejects a short read.
                        int currSequence = bytesToInt(sequence);
                        seq = currSequence;
                        TLog.d(TAG,"seq:"+ currSequence);
                        if(!squenceCheck)
                            throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                        byte[] sizeBytes = new byte[4];
                        boolean sizeBytesCheck=fill(serverReturnStream, sizeBytes);
                        int sizes=bytesToInt(sizeBytes);
                        // A size of zero or less is rejected before allocating, so a negative
                        // length can never reach new byte[sizes].
                        if(!sizeBytesCheck || sizes <= 0)
                            throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                        byte []opusData = new byte[sizes];
                        if(!fill(serverReturnStream, opusData)){
                            throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                        }
                        // One decoder is created per request and reused for every block, with the
                        // sequence number passed along with each block.
                        if(opusDecoder==null){
                            opusDecoder=new QCloudOpusDecoder();
                            opusDecoder.config();
                        }

                        short[] decodeData = (short[]) opusDecoder.decodeTTSData(currSequence,opusData).second;
                        TLog.d(TAG, (decodeData==null?"fail decode #":"decode #") + blockCount);

                        // A block that fails to decode becomes empty PCM rather than being
                        // dropped, so a final block still delivers its last flag to the player.
                        if(null==decodeData){
                            decodeData=new short[0];
                        }
                        // 序号为-1表示最后一个数据包
                        boolean last = currSequence == -1;
                        QCloudTTSPlayer.PcmData pcmData = new QCloudTTSPlayer.PcmData(decodeData, last);

                        // Checked after decoding and before the player is created, so a stop that
                        // arrives during decoding never starts new playback.
                        if (Thread.currentThread().isInterrupted()) {
                            TLog.w(TAG, "pcm data ready, but thread is interrupted, break;");
                            break;
                        }

                        if(null == mQCloudTTSPlayer) {
                            mQCloudTTSPlayer = new QCloudTTSPlayer();
                            mQCloudTTSPlayer.setPcmSampleRate(16000);
                            mQCloudTTSPlayer.setqCloudTTSPlayerCallback(playerCallback);
                            // Errors thrown inside the player are reported to the handler as a
                            // play error on the main looper and are not rethrown.
                            mQCloudTTSPlayer.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                                @Override
                                public void uncaughtException(Thread t, Throwable e) {
                                    if (mTtsExceptionHandler != null) { //如果设置了回调，则回调错误
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mTtsExceptionHandler.onRequestException(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_PLAY_ERROR));
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        // Blocks below mCacheCount are held back unless one is the last. The first
                        // block that reaches the threshold, or the last one, flushes the held
                        // blocks in arrival order and then queues itself. With mCacheCount 0 every
                        // block goes straight to the player.
                        if(blockCount < mCacheCount && !last){
                            cache.add(pcmData);
                        }
                        else{
                            for(QCloudTTSPlayer.PcmData pcm: cache){
                                mQCloudTTSPlayer.enqueue(pcm);
                            }
                            cache.clear();
                            mQCloudTTSPlayer.enqueue(pcmData);
                        }
                    } else {
                        // Any tag other than "opus" ends the stream: the rest of the body is read
                        // and thrown as the server's error.
                        throw processErrorResponse(getErrorResponse(encodingFormatBytes, serverReturnStream));
                    }
                    // Sequence -1 ends the loop normally once the last block has been queued;
                    // otherwise the next frame is read.
                    if(seq==-1){
                        TLog.d(TAG, "finish last pb pkg#" + blockCount + ", total cast time " + (System.currentTimeMillis() - startTime) + " ms");
                        break;
                    }
                    // 继续读取下一个data
                } catch (IOException e) {
                        // Any read failure stops playback at once, with the notification choice
                        // taken from needNotify.
                        if (mQCloudTTSPlayer != null) {
                            mQCloudTTSPlayer.forceStop(needNotify);
                        }
                        // An interrupted read is not reported as an error; the loop continues, and
                        // its condition ends the loop once the interrupt flag is set.
                        if (e instanceof InterruptedIOException) {
                            TLog.i(TAG, "Interrupted while reading server response InputStream", e);
                            continue;
                        }
                        // Other I/O errors reach run, which reports them as a network failure.
                        throw e;
                }
            }
        }

        @Override
        public void interrupt() {
            // Stops audio before setting the interrupt flag, so playback ends even while this
            // thread is still blocked in a read.
            if (mQCloudTTSPlayer != null) {
                mQCloudTTSPlayer.forceStop(needNotify);
            }
            super.interrupt();
        }


        @Override
        public void run() {
            InputStream serverReturnStream = null;
            try {
                // Both the request and the response parsing run on this background thread; nothing
                // here blocks the caller.
                serverReturnStream = obtainResponseStreamWithJava(ttsJson, ttsSign);
                // A null stream means the connection opened but its body could not be read.
                if (null == serverReturnStream) {
                    throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_UNKNOWN_ERROR);
                }
                processProtocolBufferStream(serverReturnStream);
            } catch (IOException e) {
                // Every IOException, from connecting or from reading frames, is reduced to one
                // network-failure code, and the original cause is not passed on.
                final TtsException ttsException = new TtsException(VoiceErrorCode.TTS_ERROR_CODE_NETWORK_FAIL);
                if (mTtsExceptionHandler != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mTtsExceptionHandler.onRequestException(ttsException);
                        }
                    });
                }
                return;
            } catch (final TtsException ttsException) {
                // Error codes from the server, from frame parsing and from decoding all arrive
                // here unchanged and are posted to the main looper.
                if (mTtsExceptionHandler != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mTtsExceptionHandler.onRequestException(ttsException);
                        }
                    });
                }
                return;
            } finally {
                // Runs on success, on failure and on return, so the response stream is always
                // closed once it was obtained.
                if (serverReturnStream != null) {
                    try {
                        serverReturnStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        /**
         * Called by innerStop just before interrupt: stop() passes true and startTts passes false.
         */
        public void setNeedNotify(boolean needNotify) {
            this.needNotify = needNotify;
        }
    }
}
