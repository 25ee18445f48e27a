/*
 * Turns stored detection data into a list of OpenGL draw items that a renderer draws on a render
 * thread. Producers fill three concurrent maps keyed by integer: rule shapes, result rectangles
 * with passenger-flow counts, and face results with temperature and mask details. The
 * setRenderSrc4* methods append line strips, segment lists and text bitmaps to a caller-supplied
 * list; the result and face passes remove what they drew, while rules stay until clearSmartView.
 * Before conversion to GL coordinates, each normalized point has its y flipped to 1 - y. The
 * render thread is created when the surface texture becomes available and released when it is
 * destroyed; render requests before then are dropped.
 */
package com.galrafen.yun.yuv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.struct.CountRuleStruct;
import com.galrafen.yun.bean.struct.PointParam;
import com.galrafen.yun.bean.struct.RectParam;
import com.galrafen.yun.bean.struct.SmartFaceModel;
import com.galrafen.yun.bean.struct.SmartFaceResultModel;
import com.galrafen.yun.bean.struct.SmartFrameModel;
import com.galrafen.yun.bean.struct.SmartResultCountModel;
import com.galrafen.yun.bean.struct.SmartResultModel;
import com.galrafen.yun.controller.AppHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.ListUtils;

/**
 * A zoomable texture view that registers itself as the listener for its own surface texture, so it
 * can own the render thread's lifecycle.
 */
public class SmartFrameTextureView extends ZoomableTextureView implements TextureView.SurfaceTextureListener {

    /**
     * Created once in init and handed both to the render thread and to every draw-list call, so it
     * outlives any single surface.
     */
    private SmartFrameRenderer mRenderer;
    /**
     * init switches this to RENDERMODE_WHEN_DIRTY. The value is applied only when a render thread
     * is created, so changing it later does not affect a thread that is already running.
     */
    private int mRendererMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

    /**
     * Each map is emptied under its own lock, so clearing never holds two locks at once. The
     * renderer's draw source is then reset so that nothing already queued is still drawn.
     */
    public void clearSmartView() {
        synchronized (rulePointsDic) {
            rulePointsDic.clear();
        }
        synchronized (resultRectsDic) {
            resultRectsDic.clear();
        }
        synchronized (faceDic) {
            faceDic.clear();
        }

        if (mRenderer != null)
            mRenderer.setDrawSrc(null);
        if (null != mRenderer) {
            mRenderer.clearSrc();
        }
    }

    /**
     * Hands a finished draw list to the renderer; the list is not copied here, so the caller
     * should not modify it afterwards.
     */
    public void drawSmartView(LinkedList<LineBean> linkedList) {
        if (mRenderer != null)
            mRenderer.setDrawSrc(linkedList);
    }


    /**
     * Forwards a colour switch to the renderer; the view's own colour fields are left unchanged.
     */
    public void drawSmartViewChangeColorGToR() {
        if (mRenderer != null)
            mRenderer.drawSmartViewChangeColorGToR();
    }

    public void drawSmartViewChangeColorRToG() {
        if (mRenderer != null)
            mRenderer.drawSmartViewChangeColorRToG();
    }

    /**
     * Colours are RGB triples from 0 to 255. They go through rgbToColor for text bitmaps and are
     * passed as they are to LineBean and TextBean.
     */
    public static final int[] redColor = new int[]{ 240, 0, 29};
    public static final int[] greenColor = new int[]{44, 240, 0};
    /**
     * An instance field rather than a static one; it is used for result rectangles and for rules
     * drawn next to a matching result.
     */
    public final int[] blueColor = new int[]{17, 127, 252};
    /**
     * Rule shapes keyed by integer. Unlike the other two maps, draw passes never remove entries
     * from this one; only clearSmartView does.
     */
    public ConcurrentHashMap<Integer, SmartFrameModel> rulePointsDic = new ConcurrentHashMap<>();
    /**
     * Emptied by setRenderSrc4ResultFrame, which removes only the entries it has drawn.
     */
    public ConcurrentHashMap<Integer, SmartResultModel> resultRectsDic = new ConcurrentHashMap<>();
    /**
     * Face results, consumed and removed by setRenderSrc4FaceFrame in the same way as the result
     * map.
     */
    public ConcurrentHashMap<Integer, SmartFaceResultModel> faceDic = new ConcurrentHashMap<>();//人脸检测相关

    /**
     * false selects greenColor and true selects redColor when setRenderSrc4SmartFrame draws rules.
     */
    private boolean rulePointColor = false;//默认为false，绿色
    public void requestRender() {
        int surfaceWidth = getWidth();
        int surfaceHeight = getHeight();
        // In continuous mode the thread redraws on its own, so only dirty mode needs an explicit
        // request.
        if (mRendererMode != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            return;
        }
        // The thread is null before the surface becomes available and after it is destroyed, and
        // the request is silently dropped in that window.
        if (mGLThread != null) {
            mGLThread.requestRender();
        }
    }

    /**
     * Copies the map under the lock so drawing runs without holding it. Only the copied entries are
     * removed afterwards, so entries added or rewritten meanwhile wait for the next pass.
     */
    public void setRenderSrc4ResultFrame(LinkedList<LineBean> linkedList) {
        ConcurrentHashMap<Integer, SmartResultModel> resultSrc = new ConcurrentHashMap<>();
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry:
                    resultRectsDic.entrySet()) {
                resultSrc.put(entry.getKey(), entry.getValue());
            }
        }

        // For each entry, the result is drawn first (its rectangles plus any count text), then the
        // rule stored under the same key.
        for (Map.Entry<Integer, SmartResultModel> entry:
        resultSrc.entrySet()) {
            SmartResultModel model = entry.getValue();
            drawSmartResultModel(model, linkedList);

            SmartFrameModel ruleModel = null;
            // The rule lock is held while the rule is appended, so a producer writing rules waits
            // for this single draw.
            synchronized (rulePointsDic) {
                ruleModel = rulePointsDic.get(entry.getKey());
                if (null != ruleModel) {
                    // Passenger-flow rules (type 1) are left out here; their counts are shown as
                    // text by showCountView instead.
                    if (ruleModel.ivsFrameType == 1) {//客流规则不绘制
                    } else {
                        drawSmartModel(ruleModel, blueColor, linkedList);
                    }
                }
            }
        }
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry:
                    resultSrc.entrySet()) {
                resultRectsDic.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Takes a snapshot of faceDic, draws text plus an outline for every face that has a rectangle,
     * then removes only the entries it drew, using remove(key, value) as the result pass does.
     */
    public void setRenderSrc4FaceFrame(LinkedList<LineBean> linkedList) {
        ConcurrentHashMap<Integer, SmartFaceResultModel> resultSrc = new ConcurrentHashMap<>();
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry:
                    faceDic.entrySet()) {
                resultSrc.put(entry.getKey(), entry.getValue());
            }
        }
        // Frame colour is reset to green for each face and is changed only in the version 302
        // branch.
        int color[] = greenColor;//默认用绿色
        for (Map.Entry<Integer, SmartFaceResultModel> entry:
                resultSrc.entrySet()) {
            SmartFaceResultModel faceResult = entry.getValue();
            if (null == faceResult) {
                continue;
            }
            // A face result with a null or empty model list adds nothing, but it is still removed
            // at the end because it is in the snapshot.
            if (null == faceResult.getSmartFaceModels()
                    || faceResult.getSmartFaceModels().size() <= 0) {
                continue;
            }
            for (int n = 0; n < faceResult.getSmartFaceModels().size(); n ++) {
                SmartFaceModel modelFace = faceResult.getSmartFaceModels().get(n);
                color = greenColor;
                // A face without a rectangle gets neither text nor outline, because every anchor
                // point comes from the rectangle.
                if (null == modelFace.getRectParam()) {
                    continue;
                }
                // Example: x=0.2, y=0.3, w=0.1, h=0.2 gives corners (0.2,0.3), (0.3,0.3),
                // (0.2,0.5) and (0.3,0.5). After the flip, topLeft is drawn at y=0.7.
                RectParam wholeRect = modelFace.getRectParam();
                PointParam topLeft = new PointParam(wholeRect.x,wholeRect.y);
                PointParam topRight = new PointParam(wholeRect.x+wholeRect.w,wholeRect.y);
                PointParam bottomLeft = new PointParam(topLeft.x,wholeRect.y+wholeRect.h);
                PointParam bottomRight = new PointParam(wholeRect.x+wholeRect.w,wholeRect.y+wholeRect.h);
                LinkedList<Float> linkedList4FaceLine = new LinkedList<>();

                //画文字 && 设置矩形框颜色
                if (modelFace.getDwVersion() == 302) {//版本为302时温度显示方式不同
                    //选颜色
                    int color4BorTemp[] = greenColor;
                    // In this branch the temperature text colour depends only on temp_valid (1
                    // gives green, anything else red), separately from the frame colour.
                    if (modelFace.getTemp_valid() == 1) {
                        color4BorTemp = greenColor;
                    } else {
                        color4BorTemp = redColor;
                    }
                    // Liveness 0 makes the frame red and moves the temperature to the bottom-left
                    // corner.
                    if (modelFace.getLiveness() == 0) {
                        color = redColor;
                        //假人，左下角提示
                        float[] pointTempUpLeft = {bottomLeft.x, 1 - bottomLeft.y};
                        GLText glTextTemp = new GLText(modelFace.getTemp(), CoordinateTransformationUtil.rgbToColor(color4BorTemp), 24, 0);
                        Bitmap bitmapTempUpLeft = CoordinateTransformationUtil.creatBitmap(glTextTemp);
                        /**
                         * 添加顶点坐标
                         */
                        float[] vertexCoordinatesUpLeft = CoordinateTransformationUtil.textVertexCoordinates(pointTempUpLeft, bitmapTempUpLeft.getWidth(), bitmapTempUpLeft.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        /**
                         * 将坐标转换为OpenGl坐标系坐标*/
                        vertexCoordinatesUpLeft = CoordinateTransformationUtil.coordinateToOpenGl(vertexCoordinatesUpLeft);
                        // The colour given to TextBean is separate from the text colour already
                        // baked into the bitmap.
                        TextBean tb1 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, vertexCoordinatesUpLeft, color, bitmapTempUpLeft);
                        linkedList.add(tb1);
                        // Because the face outline is a single line strip, these four vertices run
                        // topLeft, bottomRight, topRight, bottomLeft before the outline below
                        // starts at topLeft. The outline is therefore preceded by both diagonals,
                        // which draws an X through the box.
                        linkedList4FaceLine.add(topLeft.x);
                        AppHelper.addFloatDifference(1.0f, topLeft.y, linkedList4FaceLine);
                        linkedList4FaceLine.add(bottomRight.x);
                        AppHelper.addFloatDifference(1.0f, bottomRight.y, linkedList4FaceLine);

                        linkedList4FaceLine.add(topRight.x);
                        AppHelper.addFloatDifference(1.0f, topRight.y, linkedList4FaceLine);
                        linkedList4FaceLine.add(bottomLeft.x);
                        AppHelper.addFloatDifference(1.0f, bottomLeft.y, linkedList4FaceLine);
                    } else {//框上面写温度
                        // When liveness is not 0, the frame stays green and the temperature is
                        // written above the box at the top-left corner.
                        color = greenColor;
                        float[] pointTempUpLeft = {topLeft.x, 1 - topLeft.y};
                        GLText glTextTemp = new GLText(modelFace.getTemp(), CoordinateTransformationUtil.rgbToColor(color4BorTemp), 24, 0);
                        Bitmap bitmapTempUpLeft = CoordinateTransformationUtil.creatBitmap(glTextTemp);
                        /**
                         * 添加顶点坐标
                         */
                        float[] vertexCoordinatesUpLeft = CoordinateTransformationUtil.textVertexCoordinates(pointTempUpLeft, bitmapTempUpLeft.getWidth(), bitmapTempUpLeft.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        /**
                         * 将坐标转换为OpenGl坐标系坐标*/
                        vertexCoordinatesUpLeft = CoordinateTransformationUtil.coordinateToOpenGl(vertexCoordinatesUpLeft);
                        TextBean tb1 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, vertexCoordinatesUpLeft, redColor, bitmapTempUpLeft);
                        linkedList.add(tb1);
                    }
                } else {
                    // Temperature text is skipped when it is empty or starts with "0", so "0",
                    // "0.0" and also "05" all draw nothing in this branch.
                    if (!TextUtils.isEmpty(modelFace.getTemp()) && !modelFace.getTemp().startsWith("0")) {
                        String tempText = modelFace.getTemp();
                        String tempThreshold = modelFace.getMax_temp();
                        int[] currentColor = greenColor;
                        // Example: temp "37.5" with max_temp "37.3" compares as 1, so the reading
                        // is drawn red; "36.8" gives -1 and stays green.
                        if (compareTemp(tempText, tempThreshold) > 0) {//红色
                            currentColor = redColor;
                        } else {
                            currentColor = greenColor;
                        }
                        float[] pointTempUpLeft = {topLeft.x, 1 - topLeft.y};
                        GLText glTextTemp = new GLText(tempText, CoordinateTransformationUtil.rgbToColor(currentColor), 24, 0);
                        Bitmap bitmapTempUpLeft = CoordinateTransformationUtil.creatBitmap(glTextTemp);
                        /**
                         * 添加顶点坐标
                         */
                        float[] vertexCoordinatesUpLeft = CoordinateTransformationUtil.textVertexCoordinates(pointTempUpLeft, bitmapTempUpLeft.getWidth(), bitmapTempUpLeft.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        /**
                         * 将坐标转换为OpenGl坐标系坐标*/
                        vertexCoordinatesUpLeft = CoordinateTransformationUtil.coordinateToOpenGl(vertexCoordinatesUpLeft);
                        TextBean tb1 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, vertexCoordinatesUpLeft, redColor, bitmapTempUpLeft);
                        linkedList.add(tb1);


                        //温度阈值
                        float[] pointTempUpLeft2 = {topLeft.x + bitmapTempUpLeft.getWidth() * 1.0f / getMeasuredWidth(), 1 - topLeft.y};
                        GLText glTextTemp2 = new GLText(ListUtils.concat("(", tempThreshold, ")"), CoordinateTransformationUtil.rgbToColor(greenColor), 24, 0);
                        Bitmap bitmapTempUpLeft2 = CoordinateTransformationUtil.creatBitmap(glTextTemp2);
                        /**
                         * 添加顶点坐标
                         */
                        float[] vertexCoordinatesUpLeft2 = CoordinateTransformationUtil.textVertexCoordinates(pointTempUpLeft2, bitmapTempUpLeft2.getWidth(), bitmapTempUpLeft2.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        /**
                         * 将坐标转换为OpenGl坐标系坐标*/
                        vertexCoordinatesUpLeft2 = CoordinateTransformationUtil.coordinateToOpenGl(vertexCoordinatesUpLeft2);
                        TextBean tb12 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, vertexCoordinatesUpLeft2, redColor, bitmapTempUpLeft2);
                        linkedList.add(tb12);

                        //口罩提示，2为戴口罩
                        String tempTip4Mask = AliyunRequestHelper.getString(modelFace.getEmask() == 2 ? R.string.string_have_mask : R.string.string_no_mask);
                        int[] currentColor4Mask = modelFace.getEmask() == 2 ? greenColor : redColor;
                        // The mask text goes 0.33 below the box's bottom edge in source
                        // coordinates. For example, bottom y 0.5 gives an anchor y of 1 - 0.83 =
                        // 0.17.
                        float[] pointTempUpLeftMask = {bottomLeft.x, 1 - (bottomLeft.y + 0.33f)};
                        GLText glTextTempMask = new GLText(tempTip4Mask, CoordinateTransformationUtil.rgbToColor(currentColor4Mask), 24, 0);
                        Bitmap bitmapTempUpLeftMask = CoordinateTransformationUtil.creatBitmap(glTextTempMask);
                        /**
                         * 添加顶点坐标
                         */
                        float[] vertexCoordinatesUpLeftMask = CoordinateTransformationUtil.textVertexCoordinates(pointTempUpLeftMask, bitmapTempUpLeftMask.getWidth(), bitmapTempUpLeftMask.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        /**
                         * 将坐标转换为OpenGl坐标系坐标*/
                        vertexCoordinatesUpLeftMask = CoordinateTransformationUtil.coordinateToOpenGl(vertexCoordinatesUpLeftMask);
                        TextBean tb13 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, vertexCoordinatesUpLeftMask, redColor, bitmapTempUpLeftMask);
                        linkedList.add(tb13);
                    }
                }
                //绘制矩形
                linkedList4FaceLine.add(topLeft.x);
                AppHelper.addFloatDifference(1.0f, topLeft.y, linkedList4FaceLine);
                linkedList4FaceLine.add(topRight.x);
                AppHelper.addFloatDifference(1.0f, topRight.y, linkedList4FaceLine);
                linkedList4FaceLine.add(bottomRight.x);
                AppHelper.addFloatDifference(1.0f, bottomRight.y, linkedList4FaceLine);
                linkedList4FaceLine.add(bottomLeft.x);
                AppHelper.addFloatDifference(1.0f, bottomLeft.y, linkedList4FaceLine);
                linkedList4FaceLine.add(topLeft.x);// x
                linkedList4FaceLine.add(1.0f - topLeft.y);// y
                float[] target = CoordinateTransformationUtil.coordinateToOpenGl2(linkedList4FaceLine);
                // A single LINE_STRIP per face, in the frame colour chosen above (red only for the
                // version 302 liveness-0 case).
                linkedList.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, target, color));
            }
        }
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry:
                    resultSrc.entrySet()) {
                faceDic.remove(entry.getKey(), entry.getValue());
            }
        }

    }

    /***
     * 客流开关
     * @param modelNow
     * @param linkedList
     */
    public void showCountView(SmartResultModel modelNow, LinkedList<LineBean> linkedList) {
        if (modelNow == null) {
            return;
        }
        if (modelNow.ivsFrameType == 1) {//客流

            // Relies on every type 1 result being a SmartResultCountModel; any other subclass
            // would fail this cast.
            SmartResultCountModel model = (SmartResultCountModel) modelNow;
            // With both counters disabled nothing is drawn. With one disabled, its part of the
            // title is an empty string.
            if (model.real_rate_enable == 0 && model.total_enable == 0) {//实时客流未开启，总客流未开启
                return;
            }
            // Example: real_count 5 and rate_alarm_num 10 give "Flow Rate:5/10".
            String infoHValue = model.real_rate_enable != 0 ? "Flow Rate:" + model.real_count + "/" + model.rate_alarm_num : "";
            String infoThresholdValue = model.total_enable != 0 ? "Total Rate:" + model.total_count + "/" + model.total_alarm_num : "";
            String tableTitle = AppHelper.concatThree(infoHValue, " ", infoThresholdValue);
            {
                CountRuleStruct.ANTS_COM_ABS_POINT rule = model.pos;
                // The anchor is stored as numerator/denominator fractions, so 1/4 and 1/2 give
                // (0.25, 0.5). Float division means a zero denominator gives infinity or NaN
                // instead of throwing.
                PointParam point = new PointParam((rule.x.numerator*1.0f/rule.x.denominator), (rule.y.numerator*1.0f/rule.y.denominator));
                float[] pointTmp = {point.x, 1 - point.y};
                GLText glTextTemp = new GLText(tableTitle, CoordinateTransformationUtil.rgbToColor(redColor), 24, 0);
                Bitmap bitmapTmp = CoordinateTransformationUtil.creatBitmap(glTextTemp);

                /**
                 * 添加顶点坐标
                 */

                float[] vertexCoordinatesTmp = CoordinateTransformationUtil.textVertexCoordinates(pointTmp, bitmapTmp.getWidth(), bitmapTmp.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                /**
                 * 将坐标转换为OpenGl坐标系坐标*/
                vertexCoordinatesTmp = CoordinateTransformationUtil.coordinateToOpenGl(vertexCoordinatesTmp);
                TextBean tb12 = new TextBean(CoordinateTransformationUtil.drawType.TEXT, vertexCoordinatesTmp, redColor, bitmapTmp);
                linkedList.add(tb12);

            }
        }
    }
    /**
     * Draws a rule's arrow first, then its polygon as an open strip through extPointsArr in order.
     * Line-type rules also get a closing segment.
     */
    public void drawSmartModel(SmartFrameModel model, int color[], LinkedList<LineBean> linkedList) {
        //箭头
        if (null != model.arrowPointsArr
                && model.arrowPointsArr.size() > 0) {
            drawArrowPoints(model.arrowPointsArr, color, model, linkedList);
        }

        //多边形
        if (null != model.extPointsArr
                && model.extPointsArr.size() > 0) {
            LinkedList<Float> linkedList4Rule = new LinkedList<>();
            for (int i = 0; i < model.extPointsArr.size(); i++) {
                PointParam point = model.extPointsArr.get(i);
                if (i == 0) {
                    linkedList4Rule.add(point.x);
                    AppHelper.addFloatDifference(1.0f, point.y, linkedList4Rule);
                } else {
                    linkedList4Rule.add(point.x);
                    AppHelper.addFloatDifference(1.0f, point.y, linkedList4Rule);
                }
            }
            float[] target = CoordinateTransformationUtil.coordinateToOpenGl2(linkedList4Rule);
            linkedList.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, target, color));
            // For these rule types, the segment from the second point back to the first closes the
            // shape. This relies on extPointsArr holding at least two points.
            if (model.ivsFrameType == 2
                    || model.ivsFrameType == 3
                    || model.ivsFrameType == 12
                    || model.ivsFrameType == 19
            ) {//线段&&越线
                PointParam firstPoint = model.extPointsArr.get(0);
                PointParam secondPoint = (PointParam) ListUtils.getListItem(model.extPointsArr, 1);
                LinkedList<Float> linkedList4Line = new LinkedList<>();
                linkedList4Line.add(secondPoint.x);
                AppHelper.addFloatDifference(1.0f, secondPoint.y, linkedList4Line);
                linkedList4Line.add(firstPoint.x);// x
                linkedList4Line.add(1.0f - firstPoint.y);// y
                float[] target2 = CoordinateTransformationUtil.coordinateToOpenGl2(linkedList4Line);
                linkedList.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, target2, color));
            }
        }
    }

    /**
     * Builds a LINE_SEGMENT list, where each pair of vertices is one segment: the shaft A-B, then
     * arrowheads L-A and N-A at the A end and O-B and P-B at the B end. Fewer than 10 points draws
     * nothing, although only indices 0 to 3, 6 and 7 are read.
     */
    public void drawArrowPoints(List<PointParam> rulePointsArrs, int color[], SmartFrameModel model, LinkedList<LineBean> linkedList) {
        if (rulePointsArrs.size() < 10) {
            return;
        }
        LinkedList<Float> linkedList4Rule = new LinkedList<>();
        PointParam arrowPointA = rulePointsArrs.get(0);
        PointParam arrowPointB = rulePointsArrs.get(1);
        linkedList4Rule.add(arrowPointA.x);
        AppHelper.addFloatDifference(1.0f, arrowPointA.y, linkedList4Rule);
        linkedList4Rule.add(arrowPointB.x);
        linkedList4Rule.add(1.0f - arrowPointB.y);

        PointParam arrowPointL = rulePointsArrs.get(2);
        PointParam arrowPointN = rulePointsArrs.get(3);
        PointParam arrowPointO = rulePointsArrs.get(6);
        PointParam arrowPointP = rulePointsArrs.get(7);

        // This writes to the caller's model: any rule that is not passenger flow is forced to
        // detect type 0, so only the B-end arrowhead is drawn.
        if (model.getIvsFrameType() != 1) {//非客流
            model.setCounter_DetectType(0);
        }
        int counterDetectType = model.getCounter_DetectType();
        // Type 1 draws the A end only, type 0 the B end only, and type 2 both ends. Any other
        // value leaves just the shaft.
        if (counterDetectType == 1 || counterDetectType == 2) {//A端的两条线段
            linkedList4Rule.add(arrowPointL.x);
            AppHelper.addFloatDifference(1.0f, arrowPointL.y, linkedList4Rule);
            linkedList4Rule.add(arrowPointA.x);
            AppHelper.addFloatDifference(1.0f, arrowPointA.y, linkedList4Rule);
            linkedList4Rule.add(arrowPointN.x);
            AppHelper.addFloatDifference(1.0f, arrowPointN.y, linkedList4Rule);
            linkedList4Rule.add(arrowPointA.x);
            AppHelper.addFloatDifference(1.0f, arrowPointA.y, linkedList4Rule);
        }
        if (counterDetectType == 0 || counterDetectType == 2) {//B端的两条线段
            linkedList4Rule.add(arrowPointO.x);
            AppHelper.addFloatDifference(1.0f, arrowPointO.y, linkedList4Rule);
            linkedList4Rule.add(arrowPointB.x);
            AppHelper.addFloatDifference(1.0f, arrowPointB.y, linkedList4Rule);
            linkedList4Rule.add(arrowPointP.x);
            AppHelper.addFloatDifference(1.0f, arrowPointP.y, linkedList4Rule);
            linkedList4Rule.add(arrowPointB.x);
            AppHelper.addFloatDifference(1.0f, arrowPointB.y, linkedList4Rule);
        }
        float[] targetArrow = CoordinateTransformationUtil.coordinateToOpenGl2(linkedList4Rule);
        linkedList.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_SEGMENT, targetArrow, color));
    }
    /**
     * Each rectangle becomes a closed five-vertex strip in blueColor. Count text is added
     * afterwards, even when there are no rectangles.
     */
    public void drawSmartResultModel(SmartResultModel resultModel, LinkedList<LineBean> linkedList) {
        //矩形
        if (null != resultModel.extRectsArray
                && resultModel.extRectsArray.size() > 0) {
            for (int n = 0; n < resultModel.extRectsArray.size(); n ++) {
                RectParam wholeRect = resultModel.extRectsArray.get(n);
                PointParam topLeft = new PointParam(wholeRect.x,wholeRect.y);
                PointParam topRight = new PointParam(wholeRect.x+wholeRect.w,wholeRect.y);
                PointParam bottomLeft = new PointParam(topLeft.x,wholeRect.y+wholeRect.h);
                PointParam bottomRight = new PointParam(wholeRect.x+wholeRect.w,wholeRect.y+wholeRect.h);
                LinkedList<Float> linkedList4Rule = new LinkedList<>();
                linkedList4Rule.add(topLeft.x);
                AppHelper.addFloatDifference(1.0f, topLeft.y, linkedList4Rule);
                linkedList4Rule.add(topRight.x);
                AppHelper.addFloatDifference(1.0f, topRight.y, linkedList4Rule);
                linkedList4Rule.add(bottomRight.x);
                AppHelper.addFloatDifference(1.0f, bottomRight.y, linkedList4Rule);
                linkedList4Rule.add(bottomLeft.x);
                AppHelper.addFloatDifference(1.0f, bottomLeft.y, linkedList4Rule);
                linkedList4Rule.add(topLeft.x);// x
                linkedList4Rule.add(1.0f - topLeft.y);// y
                float[] target = CoordinateTransformationUtil.coordinateToOpenGl2(linkedList4Rule);
                linkedList.add(new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP, target, blueColor));
            }
        }
        //客流统计文字
        showCountView(resultModel, linkedList);
    }
    /**
     * Draws every stored rule in red or green depending on rulePointColor, without removing any.
     * The lock is held for the whole pass, so producers wait until it finishes.
     */
    public void setRenderSrc4SmartFrame(LinkedList<LineBean> linkedList) {
        synchronized (rulePointsDic) {
            for (Map.Entry<Integer, SmartFrameModel> entry:
                    rulePointsDic.entrySet()) {
                drawSmartModel(entry.getValue(), rulePointColor?redColor:greenColor, linkedList);
            }
        }
    }

    /**
     * The colour change shows up on the next draw. A request made now has an effect only in dirty
     * mode with a running thread.
     */
    public void setRulePointColor(boolean isRed, boolean requestNow) {
        this.rulePointColor = isRed;
        if (mRenderer != null && requestNow) {
            requestRender();
        }
    }

    public SmartFrameRenderer getRenderer() {
        return mRenderer;
    }

    public SmartFrameTextureView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    /**
     * The renderer must exist before any surface callback, because onSurfaceTextureAvailable
     * passes it to the new thread. Dirty mode is set here so the thread starts in on-demand mode.
     */
    private void init(Context ctx) {
        setSurfaceTextureListener(this);
        mRenderer = new SmartFrameRenderer();
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // requestNow is false because no render thread exists yet during construction.
        setRulePointColor(false, false);
        // 初始化时就设置透明度
        setAlpha(0.7f);
    }

    /**
     * Set for each surface in onSurfaceTextureAvailable and cleared in onSurfaceTextureDestroyed;
     * the lifecycle methods below do nothing while it is null.
     */
    private GLTextureThread mGLThread;

    /**
     * Forwards host lifecycle events to the current render thread, if there is one.
     */
    public void onDestroy() {
        if (mGLThread != null) {
            mGLThread.onDestroy();
        }
    }

    public void onPause() {
        if (mGLThread != null) {
            mGLThread.onPause();
        }
    }

    public void onResume() {
        if (mGLThread != null) {
            mGLThread.onResume();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // The mode must be set before start so the thread begins in the current mode; the size is
        // passed after it has started.
        mGLThread = new GLTextureThread(surface, mRenderer);
        mGLThread.setRenderMode(mRendererMode);
        mGLThread.start();
        mGLThread.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // TextureView calls this only while a surface exists, which is when the thread has been
        // created.
        mGLThread.onSurfaceChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The render thread is stopped here and TextureView releases the SurfaceTexture itself.
        if (mGLThread != null) {
            mGLThread.onDestroy();
            mGLThread = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Only stores the mode. It takes effect when the next surface creates a render thread.
     */
    public void setRenderMode(int renderMode) {
        mRendererMode = renderMode;
    }

    /**
     * Compares two temperature strings as floats when both parse: "37.5" against "37.3" gives 1.
     * If either fails to parse, it falls back to plain string order, so "abc" against "abd" gives
     * a negative value.
     */
    static int compareTemp(String a, String b) {
        try {
            return Float.compare(Float.parseFloat(a), Float.parseFloat(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

}
