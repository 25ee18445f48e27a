/*
 * Builds an overlay of detection data as lines and text for a translucent OpenGL ES 2.0 surface
 * that sits on top of other surfaces. Producers put rule frames, result rectangles and face
 * results into three concurrent maps keyed by integer. The setRenderSrc4 methods read those maps
 * and append LineBean and TextBean items to a list the caller supplies, which is then handed to
 * the renderer through setRenderSrc or drawSmartView. Rule frames stay until clearSmartView, while
 * result and face entries are removed after the pass that drew them unless they were replaced
 * meanwhile. The surface redraws only when a render is requested.
 */
package com.galrafen.yun.yuv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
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
import com.galrafen.yun.yuv.CoordinateTransformationUtil.drawType;
import util.ListUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyGLSurfaceView extends GLSurfaceView {
    private final String TAG = "MyGLSurfaceView";
    private final MyGLRenderer mRenderer;

    /**
     * Rule frames drawn on every pass; only clearSmartView removes them. Code here also locks on
     * the map object itself, so the iterations below don't interleave with other code that
     * synchronizes on it.
     */
    public ConcurrentHashMap<Integer, SmartFrameModel> rulePointsDic = new ConcurrentHashMap<>();

    /**
     * Result rectangles consumed by setRenderSrc4ResultFrame: an entry is removed once drawn, so
     * each result appears in one list unless it is put again.
     */
    public ConcurrentHashMap<Integer, SmartResultModel> resultRectsDic = new ConcurrentHashMap<>();

    /**
     * Face results, consumed the same way by setRenderSrc4FaceFrame.
     */
    public ConcurrentHashMap<Integer, SmartFaceResultModel> faceDic = new ConcurrentHashMap<>();


    /**
     * Empties all three maps, each under its own lock, then clears the renderer's source, so
     * nothing is drawn until new data arrives.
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

        if (mRenderer != null) {
            mRenderer.setDrawSrc(null);
        }
        if (mRenderer != null) {
            mRenderer.clearSrc();
        }
    }


    /**
     * Colors are RGB triples in the 0 to 255 range; they go to LineBean and TextBean as they are,
     * and through rgbToColor when text bitmaps are made.
     */
    public static final int[] redColor = new int[]{240, 0, 29};
    public static final int[] greenColor = new int[]{44, 240, 0};
    public final int[] blueColor = new int[]{17, 127, 252};

    public MyGLSurfaceView(Context context) {
        super(context);

        // Create an OpenGL ES 2.0 context
        this.setEGLContextClientVersion(2);
        // Eight bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil;
        // the alpha channel lets undrawn pixels stay transparent on the translucent surface.
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        // Set the Renderer for drawing on the GLSurfaceView
        mRenderer = new MyGLRenderer();
        setRenderer(mRenderer);


        // A translucent format plus Z-order on top lets whatever lies beneath show through
        // wherever nothing is drawn.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        rulePointColor = false;

        // Frames are drawn only on requestRender, as setRulePointColor does when asked to update.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

    }


    /**
     * Hands the finished list to the renderer, exactly as setRenderSrc does.
     */
    public void drawSmartView(LinkedList<LineBean> src) {
        // draw view
        if (mRenderer != null) {
            mRenderer.setDrawSrc(src);
        }
    }

    /**
     * @param lineSegmentList drawType LINE_SEGMENT
     */
    public void drawArrowPoints(List<PointParam> arrowPointsArray, int[] colors, SmartFrameModel model, LinkedList<LineBean> lineSegmentList) {


        // Fewer than ten points draws nothing, although only indices 0 to 3, 6 and 7 are read
        // below.
        if (arrowPointsArray.size() < 10)
            return;


        // Vertices are x, y pairs taken two at a time as segments; the first segment joins point 0
        // to point 1.
        LinkedList<Float> rectVertexCoordinates = new LinkedList<>();

        PointParam pt0 = arrowPointsArray.get(0);
        PointParam pt1 = arrowPointsArray.get(1);
        rectVertexCoordinates.add(pt0.x);
        AppHelper.addFloatDifference(1f, pt0.y, rectVertexCoordinates);
        rectVertexCoordinates.add(pt1.x);
        rectVertexCoordinates.add(1 - pt1.y);
        PointParam pt2 = arrowPointsArray.get(2);
        PointParam pt3 = arrowPointsArray.get(3);
        PointParam pt4 = arrowPointsArray.get(6);
        PointParam pt5 = arrowPointsArray.get(7);

        // Any frame type other than 1 is forced to detect type 0, and that value is written back
        // into the model for later calls.
        if (model.getIvsFrameType() != 1)
            model.setCounter_DetectType(0);
        // Type 0 adds segments from points 6 and 7 to point 1, type 1 from points 2 and 3 to point
        // 0, and type 2 adds both sets; any other value leaves only the first segment.
        switch (model.getCounter_DetectType()) {

            case 0:
                rectVertexCoordinates.add(pt4.x);
                AppHelper.addFloatDifference(1f, pt4.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt1.x);
                AppHelper.addFloatDifference(1f, pt1.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt5.x);
                AppHelper.addFloatDifference(1f, pt5.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt1.x);
                AppHelper.addFloatDifference(1f, pt1.y, rectVertexCoordinates);
                break;

            case 1:
                rectVertexCoordinates.add(pt2.x);
                AppHelper.addFloatDifference(1f, pt2.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt0.x);
                AppHelper.addFloatDifference(1f, pt0.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt3.x);
                AppHelper.addFloatDifference(1f, pt3.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt0.x);
                AppHelper.addFloatDifference(1f, pt0.y, rectVertexCoordinates);
                break;

            case 2:
                rectVertexCoordinates.add(pt2.x);
                AppHelper.addFloatDifference(1f, pt2.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt0.x);
                AppHelper.addFloatDifference(1f, pt0.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt3.x);
                AppHelper.addFloatDifference(1f, pt3.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt0.x);
                AppHelper.addFloatDifference(1f, pt0.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt4.x);
                AppHelper.addFloatDifference(1f, pt4.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt1.x);
                AppHelper.addFloatDifference(1f, pt1.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt5.x);
                AppHelper.addFloatDifference(1f, pt5.y, rectVertexCoordinates);
                rectVertexCoordinates.add(pt1.x);
                AppHelper.addFloatDifference(1f, pt1.y, rectVertexCoordinates);
                break;
        }


        // All segments go into one LINE_SEGMENT item in the given color, added to the caller's
        // list even though that list otherwise holds strips.
        lineSegmentList.add(new LineBean(drawType.LINE_SEGMENT,
                CoordinateTransformationUtil.coordinateToOpenGl2(rectVertexCoordinates),
                colors));
    }


    /**
     * @param lineStripList drawType LINE_STRIP
     */
    public void drawSmartModel(SmartFrameModel model, int[] colors, LinkedList<LineBean> lineStripList) {

        // Arrow segments are added first, into the same list as the outline strips.
        if (model.arrowPointsArr != null && model.arrowPointsArr.size() > 0) {
            drawArrowPoints(model.arrowPointsArr, colors, model, lineStripList);
        }


        // Without outline points, only the arrow (if there is one) is drawn.
        if (model.extPointsArr == null || model.extPointsArr.size() <= 0)
            return;

        LinkedList<Float> rectVertexCoordinates = new LinkedList<>();

        // Each point adds its x, then its y through addFloatDifference against 1f, in list order,
        // giving an open polyline through all the points.
        for (int i = 0; i < model.extPointsArr.size(); i++) {
            PointParam point = model.extPointsArr.get(i);
            if (i == 0) {
                rectVertexCoordinates.add(point.x);
                AppHelper.addFloatDifference(1f, point.y, rectVertexCoordinates);
            } else {
                rectVertexCoordinates.add(point.x);
                AppHelper.addFloatDifference(1f, point.y, rectVertexCoordinates);
            }
        }

        lineStripList.add(new LineBean(drawType.LINE_STRIP,
                CoordinateTransformationUtil.coordinateToOpenGl2(rectVertexCoordinates),
                colors));

        // Frame types 2, 3, 12 and 19 are closed shapes: a separate two-vertex strip joins the
        // last point back to the first. With a single point, both ends are that same point.
        if ((model.ivsFrameType == 2) || (model.ivsFrameType == 3) || (model.ivsFrameType == 12) || (model.ivsFrameType == 19)) {
            PointParam pt0 = model.extPointsArr.get(0);

            PointParam pt1 = (PointParam) ListUtils.getFromEnd(model.extPointsArr, 1);
            LinkedList<Float> closingVertexCoordinates = new LinkedList<>();
            closingVertexCoordinates.add(pt1.x);
            AppHelper.addFloatDifference(1f, pt1.y, closingVertexCoordinates);
            closingVertexCoordinates.add(pt0.x);
            closingVertexCoordinates.add(1 - pt0.y);

            lineStripList.add(new LineBean(drawType.LINE_STRIP,
                    CoordinateTransformationUtil.coordinateToOpenGl2(closingVertexCoordinates),
                    colors));

        }
    }


    /**
     * @param lineStripList drawType LINE_STRIP
     */
    public void drawSmartResultModel(SmartResultModel model, LinkedList<LineBean> lineStripList) {


        // Each rectangle becomes a closed five-vertex strip: corner (x, y), (x+w, y), (x+w, y+h),
        // (x, y+h), then (x, y) again. For x 0.1, y 0.2, w 0.3, h 0.4 that gives (0.1,0.2),
        // (0.4,0.2), (0.4,0.6), (0.1,0.6), (0.1,0.2) before the vertical flip.
        if (model.extRectsArray != null && model.extRectsArray.size() > 0) {
            for (int i = 0; i < model.extRectsArray.size(); i++) {
                RectParam rect = model.extRectsArray.get(i);
                PointParam point0 = new PointParam(rect.x, rect.y);
                PointParam point1 = new PointParam(rect.x + rect.w, rect.y);
                PointParam point2 = new PointParam(point0.x, rect.y + rect.h);
                PointParam point3 = new PointParam(rect.x + rect.w, rect.y + rect.h);
                LinkedList<Float> rectVertexCoordinates = new LinkedList<>();
                rectVertexCoordinates.add(point0.x);
                AppHelper.addFloatDifference(1f, point0.y, rectVertexCoordinates);
                rectVertexCoordinates.add(point1.x);
                AppHelper.addFloatDifference(1f, point1.y, rectVertexCoordinates);
                rectVertexCoordinates.add(point3.x);
                AppHelper.addFloatDifference(1f, point3.y, rectVertexCoordinates);
                rectVertexCoordinates.add(point2.x);
                AppHelper.addFloatDifference(1f, point2.y, rectVertexCoordinates);
                rectVertexCoordinates.add(point0.x);
                rectVertexCoordinates.add(1 - point0.y);

                lineStripList.add(new LineBean(drawType.LINE_STRIP,
                        CoordinateTransformationUtil.coordinateToOpenGl2(rectVertexCoordinates),
                        blueColor));
            }
        }


        // Count text is requested for every result, with or without rectangles; showCountView
        // ignores all but frame type 1.
        showCountView(model, lineStripList);
    }


    /**
     * Selects red rather than green for rule frames; read each time setRenderSrc4SmartFrame builds
     * a list.
     */
    private boolean rulePointColor = false;

    /**
     * Colors are fixed into the items when a list is built. A redraw requested here therefore
     * shows the new color only once setRenderSrc4SmartFrame has rebuilt the list and it was handed
     * to the renderer.
     */
    public void setRulePointColor(boolean changeColor, boolean update) {
        this.rulePointColor = changeColor;
        if (mRenderer != null && update)
            this.requestRender();
    }

    public void setRenderSrc(LinkedList<LineBean> src) {
        if (mRenderer != null) {
            mRenderer.setDrawSrc(src);
        }
    }

    /**
     * Appends to src without clearing it or removing anything from the map, so every rule frame is
     * redrawn on each call.
     */
    public void setRenderSrc4SmartFrame(LinkedList<LineBean> src) {

        synchronized (rulePointsDic) {
            for (Map.Entry<Integer, SmartFrameModel> entry : rulePointsDic.entrySet()) {
                drawSmartModel(entry.getValue(), rulePointColor ? redColor : greenColor, src);
            }
        }
    }

    /**
     * Draws each pending result's rectangles and count text, plus its rule outline, then removes
     * the drawn results.
     */
    public void setRenderSrc4ResultFrame(LinkedList<LineBean> src) {

        // Copies the map under its lock, then draws from the copy so producers aren't blocked
        // while bitmaps and vertices are built.
        ConcurrentHashMap<Integer, SmartResultModel> dic = new ConcurrentHashMap<>();
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry : resultRectsDic.entrySet()) {
                dic.put(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<Integer, SmartResultModel> entry : dic.entrySet()) {
            drawSmartResultModel(entry.getValue(), src);

            // The rule with the same key is drawn in blue next to its results. Rules of type 1 are
            // skipped; their results add count text instead.
            synchronized (rulePointsDic) {
                SmartFrameModel rule = rulePointsDic.get(entry.getKey());

                if (rule != null) {
                    if (rule.ivsFrameType != 1) {
                        //不是数流量模型，直接绘制轮询区域
                        drawSmartModel(rule, blueColor, src);
                    }
                }
            }
        }

        // remove(key, value) deletes an entry only while the key still maps to the object drawn,
        // so a result put during drawing survives for the next pass.
        synchronized (resultRectsDic) {
            for (Map.Entry<Integer, SmartResultModel> entry : dic.entrySet()) {
                resultRectsDic.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Draws each face box with its temperature and mask text, then removes the drawn entries from
     * the face map.
     */
    public void setRenderSrc4FaceFrame(LinkedList<LineBean> src) {


        // Same snapshot, draw and remove cycle as for the result map.
        ConcurrentHashMap<Integer, SmartFaceResultModel> dic = new ConcurrentHashMap<>();
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry : faceDic.entrySet()) {
                dic.put(entry.getKey(), entry.getValue());
            }
        }


        // colors is reset to green for each face. Only the 302 branch changes the box color.
        int[] colors = greenColor;
        for (Map.Entry<Integer, SmartFaceResultModel> entry : dic.entrySet()) {
            SmartFaceResultModel faceResultModel = entry.getValue();
            // Null results and empty face lists are skipped, but they are still removed from
            // faceDic afterwards.
            if (faceResultModel == null || faceResultModel.getSmartFaceModels() == null || faceResultModel.getSmartFaceModels().size() <= 0) {
                continue;
            }
            for (int i = 0; i < faceResultModel.getSmartFaceModels().size(); i++) {
                SmartFaceModel model = faceResultModel.getSmartFaceModels().get(i);
                colors = greenColor;
                // A face without a rectangle draws nothing at all, not even text.
                if (model.getRectParam() != null) {
                    RectParam rect = model.getRectParam();
                    PointParam point0 = new PointParam(rect.x, rect.y);
                    PointParam point1 = new PointParam(rect.x + rect.w, rect.y);
                    PointParam point2 = new PointParam(point0.x, rect.y + rect.h);
                    PointParam point3 = new PointParam(rect.x + rect.w, rect.y + rect.h);
                    LinkedList<Float> rectVertexCoordinates = new LinkedList<>();


                    // For version 302 the temperature text is green when temp_valid is 1 and red
                    // otherwise. Liveness 0 makes the box red and anchors the text at the
                    // bottom-left corner; other liveness values keep the box green and anchor the
                    // text at the top-left.
                    if (model.getDwVersion() == 302) {
                        int[] temp_color = greenColor;
                        if (model.getTemp_valid() == 1) {
                            temp_color = greenColor;
                        } else {
                            temp_color = redColor;
                        }
                        if (model.getLiveness() == 0) {
                            colors = redColor;
                            String valString = model.getTemp();


                            float[] texVertices = new float[]{point2.x, (1 - point2.y)};
                            Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(valString,
                                    CoordinateTransformationUtil.rgbToColor(
                                            temp_color),
                                    24, 0));

                            texVertices = CoordinateTransformationUtil.textVertexCoordinates(texVertices,
                                    bitmap.getWidth(),
                                    bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            float[]
                                    textCoordinateToOpenGl = CoordinateTransformationUtil.coordinateToOpenGl(texVertices);
                            src.add(new TextBean(drawType.TEXT,
                                    textCoordinateToOpenGl,
                                    colors,
                                    bitmap));

                            // These four vertices come before the outline added after the branch,
                            // so the strip runs 0, 3, 1, 2, 0, 1, 3, 2, 0. That draws both
                            // diagonals as a cross over the box, along with its border.
                            rectVertexCoordinates.add(point0.x);
                            AppHelper.addFloatDifference(1f, point0.y, rectVertexCoordinates);
                            rectVertexCoordinates.add(point3.x);
                            AppHelper.addFloatDifference(1f, point3.y, rectVertexCoordinates);
                            rectVertexCoordinates.add(point1.x);
                            AppHelper.addFloatDifference(1f, point1.y, rectVertexCoordinates);
                            rectVertexCoordinates.add(point2.x);
                            AppHelper.addFloatDifference(1f, point2.y, rectVertexCoordinates);
                        } else {
                            colors = greenColor;
                            String valString = model.getTemp();
                            float[] texVertices = new float[]{point0.x, (1 - point0.y)};
                            Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(valString,
                                    CoordinateTransformationUtil.rgbToColor(
                                            temp_color),
                                    24, 0));

                            texVertices = CoordinateTransformationUtil.textVertexCoordinates(texVertices,
                                    bitmap.getWidth(),
                                    bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                            float[]
                                    textCoordinateToOpenGl = CoordinateTransformationUtil.coordinateToOpenGl(texVertices);
                            src.add(new TextBean(drawType.TEXT,
                                    textCoordinateToOpenGl,
                                    redColor,
                                    bitmap));
                        }

                    } else if (!TextUtils.isEmpty(model.getTemp()) && !model.getTemp().startsWith("0")) {

                        // 文字
                        String valString = model.getTemp();
                        // Only reached when temp is non-empty and does not start with "0".
                        // getMax_temp must not be null, because the comparison throws on null.
                        String maxString = model.getMax_temp();
                        // Numbers are compared by value, so "9.0" against "37.3" is negative. At
                        // or below the maximum the text is green; above it, red.
                        int comp = SmartFrameTextureView.compareTemp(valString, maxString);
                        int[] textColors = comp <= 0 ? greenColor : redColor;

                        // The temperature text is anchored at the top-left corner of the face box.
                        float[] texVertices = new float[]{point0.x, (1 - point0.y)};
                        Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(valString,
                                CoordinateTransformationUtil.rgbToColor(
                                        textColors),
                                24, 0));

                        texVertices = CoordinateTransformationUtil.textVertexCoordinates(texVertices,
                                bitmap.getWidth(),
                                bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        float[]
                                textCoordinateToOpenGl = CoordinateTransformationUtil.coordinateToOpenGl(texVertices);
                        src.add(new TextBean(drawType.TEXT,
                                textCoordinateToOpenGl,
                                redColor,
                                bitmap));


                        // 文字
                        texVertices = new float[]{(point0.x + valString.length() * 16f / getMeasuredWidth()), (1 - point0.y)};
                        // The maximum is shown in parentheses, placed 16 pixels right per character
                        // of the temperature, e.g. 64 for "36.5", as a fraction of the view width.
                        bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(ListUtils.concat("(", maxString, ")"),
                                CoordinateTransformationUtil.rgbToColor(
                                        greenColor),
                                24, 0));

                        texVertices = CoordinateTransformationUtil.textVertexCoordinates(texVertices,
                                bitmap.getWidth(),
                                bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        textCoordinateToOpenGl = CoordinateTransformationUtil.coordinateToOpenGl(texVertices);
                        src.add(new TextBean(drawType.TEXT,
                                textCoordinateToOpenGl,
                                redColor,
                                bitmap));

                        // 口罩
                        valString = AliyunRequestHelper.getString(model.getEmask() == 2 ? R.string.string_have_mask : R.string.string_no_mask);
                        // Mask state: emask 2 shows the have-mask string in green; any other value
                        // shows the no-mask string in red.
                        textColors = model.getEmask() == 2 ? greenColor : redColor;
                        // Placed 0.33 below the box bottom in normalized units: with a bottom y of
                        // 0.6, the text y is 1 - 0.93 = 0.07.
                        texVertices = new float[]{point2.x, (1 - (point2.y + 0.33f))};
                        bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(valString,
                                CoordinateTransformationUtil.rgbToColor(
                                        textColors),
                                24, 0));

                        texVertices = CoordinateTransformationUtil.textVertexCoordinates(texVertices,
                                bitmap.getWidth(),
                                bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
                        textCoordinateToOpenGl = CoordinateTransformationUtil.coordinateToOpenGl(texVertices);
                        src.add(new TextBean(drawType.TEXT,
                                textCoordinateToOpenGl,
                                redColor,
                                bitmap));


                    }

                    // This closing outline is added for every face with a rectangle, in green
                    // unless version 302 with liveness 0 turned it red.
                    rectVertexCoordinates.add(point0.x);
                    AppHelper.addFloatDifference(1f, point0.y, rectVertexCoordinates);
                    rectVertexCoordinates.add(point1.x);
                    AppHelper.addFloatDifference(1f, point1.y, rectVertexCoordinates);
                    rectVertexCoordinates.add(point3.x);
                    AppHelper.addFloatDifference(1f, point3.y, rectVertexCoordinates);
                    rectVertexCoordinates.add(point2.x);
                    AppHelper.addFloatDifference(1f, point2.y, rectVertexCoordinates);
                    rectVertexCoordinates.add(point0.x);
                    rectVertexCoordinates.add(1 - point0.y);

                    src.add(new LineBean(drawType.LINE_STRIP,
                            CoordinateTransformationUtil.coordinateToOpenGl2(rectVertexCoordinates),
                            colors));
                }
            }
        }
        // Only entries that still hold the object just drawn are removed.
        synchronized (faceDic) {
            for (Map.Entry<Integer, SmartFaceResultModel> entry : dic.entrySet()) {
                faceDic.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 单独的计数绘制方法，SmartResultModel 类型为SmartResultCountModel
     *
     * @param lineSegmentsList
     */
    public void showCountView(SmartResultModel src, LinkedList<LineBean> lineSegmentsList) {
        // Nothing is drawn for null input or for a frame type other than 1. A type 1 result must
        // be a SmartResultCountModel, or the cast below throws ClassCastException.
        if (src == null)
            return;
        if (src.ivsFrameType != 1)
            return;
        SmartResultCountModel model = (SmartResultCountModel) src;
        // With both counters disabled, no text is made.
        if (model.real_rate_enable == 0 && model.total_enable == 0)
            return;


        // Each enabled counter adds a label with its current count and alarm threshold. For
        // example, with only flow enabled, count 3 and threshold 10, the parts are "Flow
        // Rate:3/10", " " and an empty string.
        String valString = AppHelper.concatThree(model.real_rate_enable != 0 ? "Flow Rate:" + model.real_count + "/" + model.rate_alarm_num : "",
                " ",
                model.total_enable != 0 ? "Total Rate:" + model.total_count + "/" + model.total_alarm_num : ""
        );

        CountRuleStruct.ANTS_COM_ABS_POINT pt = model.pos;
        PointParam pos;
        // The anchor is given as fractions, so 1/4 and 3/4 give (0.25, 0.75). The division is done
        // in float, so a zero denominator yields infinity or NaN rather than throwing.
        pos = new PointParam(pt.x.numerator * 1.0f / pt.x.denominator, pt.y.numerator * 1.0f / pt.y.denominator);


        // Text y is flipped as 1 - y to match the vertex lists.
        float[] texVertices = new float[]{pos.x, (1 - pos.y)};

        Bitmap bitmap = CoordinateTransformationUtil.creatBitmap(new GLText(valString,
                CoordinateTransformationUtil.rgbToColor(
                        redColor),
                24, 0));

        texVertices = CoordinateTransformationUtil.textVertexCoordinates(texVertices,
                bitmap.getWidth(),
                bitmap.getHeight(), getMeasuredWidth(), getMeasuredHeight());
        float[] textCoordinateToOpenGl = CoordinateTransformationUtil.coordinateToOpenGl(texVertices);
        // The text goes into the same list as the result rectangles.
        lineSegmentsList.add(new TextBean(drawType.TEXT,
                textCoordinateToOpenGl,
                redColor,
                bitmap));

    }


    /**
     * Delegates the red-to-green switch to the renderer; the opposite direction follows below.
     */
    public void drawSmartViewChangeColorRToG() {
        if (mRenderer != null) {
            mRenderer.drawSmartViewChangeColorRToG();
        }
    }

    public void drawSmartViewChangeColorGToR() {
        if (mRenderer != null) {
            mRenderer.drawSmartViewChangeColorGToR();
        }
    }
}
