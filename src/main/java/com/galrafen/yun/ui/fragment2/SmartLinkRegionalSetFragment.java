/*
 * Edits the detection area of one smart alarm type for a device on top of its live video, then
 * sends the result to the view model. setData supplies the device and alarm type. init binds the
 * views, starts playback and asks the view model for the area. handleMessage stores whichever area
 * model arrives and redraws it after a delay. Touches on the overlay grab a vertex, corner, line
 * end or grid cell, rewrite the model in coordinates normalised to 0..1 of the overlay size, and
 * redraw through SmartDrawHelp. Region and shape pickers open as a child fragment in R.id.fl and
 * report back through typeSelectResult.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.SmartLinkAreaBean;
import com.galrafen.yun.bean.SmartLinkAreaForMotionDetectBean;
import com.galrafen.yun.bean.SmartLinkAreaForPersonDetectBean;
import com.galrafen.yun.bean.SmartLinkAreaForTraverseDetectBean;
import com.galrafen.yun.bean.SmartLinkAreaForVideoHideBean;
import com.galrafen.yun.bean.SmartLinkDetectAreaBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.SmartLinkRegionalSetLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SmartLinkRegionalSetUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.SmartLinkVideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewhelp.SmartDrawHelp;
import com.galrafen.yun.viewmodel.SmartLinkRegionalSetViewModel;
import com.galrafen.yun.yuv.LineBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles one alarm type at a time, and type selects which model field is read and written. Every
 * branch on type below keeps the same mapping: the five polygon types share mSmartLinkAreaBean,
 * line crossing uses the traverse model, and person detection, video hiding and motion detection
 * each use their own field.
 */
public class SmartLinkRegionalSetFragment extends BaseViewModelFragment<SmartLinkRegionalSetViewModel, SmartLinkRegionalSetLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    /**
     * Key under which the fragment registers with LiveDataBusController in init and unregisters in
     * onDestroyView, so both calls must use the same value.
     */
    public static final String TAG = "SmartLinkRegionalSet";
    /**
     * Created only when init sees a non-null infoBean; onDestroyView stops and releases it only
     * when it exists.
     */
    private SmartLinkVideoPlayHelper simpleVideoPlayHelper;
    /**
     * Set by setData before init. It decides the layout constraint, the model used, the drawing
     * routine, the touch behaviour and the AlarmType sent on save.
     */
    DeviceSetFragmentHelp.BaseType type = null;
    /**
     * Device the settings belong to: its deviceId feeds the video player, and the whole bean is
     * passed to getArea and setSave.
     */
    DeviceInfoBean infoBean = null;
    /**
     * Shared polygon model for regional invasion, person staying, absence, parking violation and
     * retrograde; its areas are looked up by the current name.
     */
    private SmartLinkAreaBean mSmartLinkAreaBean;
    /**
     * Person detection model, from which one Area rectangle is looked up per region number.
     */
    private SmartLinkAreaForPersonDetectBean mSmartLinkAreaForPersonDetectBean;
    /**
     * Single rectangle for video hiding, held as x, y, width and height and compared against
     * normalised touch positions.
     */
    private SmartLinkAreaForVideoHideBean mSmartLinkAreaForVideoHideBean;
    /**
     * Motion detection model; its list is handed to SmartDrawHelp for drawing, for the touch-down
     * copy and for the range edits of changeMotiondetect.
     */
    private SmartLinkAreaForMotionDetectBean mSmartLinkAreaForMotionDetectBean;
    /**
     * Line crossing model; each DetectLine is looked up by the current name and edited through its
     * two stored end points.
     */
    private SmartLinkAreaForTraverseDetectBean mSmartLinkAreaForTraverseDetectBean;
    /**
     * Number of the region or line being edited, 0 after init. handleMessage and the region picker
     * set it, and every lookup by SN uses it.
     */
    private ObservableField<Integer> name;
    /**
     * Vertex count of the polygon being edited, 3 after init. The shape picker maps list position
     * p to 3 + p, and the test line switch cycles up to this value.
     */
    private ObservableField<Integer> areaType;
    /**
     * Replaced by a new instance on every picker request in creatStandardTypeSelectFragment.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_regional_set_layout;
    }

    @Override
    public Class<SmartLinkRegionalSetViewModel> getModelClass() {
        return SmartLinkRegionalSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Must follow setData, because it binds type and uses infoBean. It registers for bus messages
     * and takes the title from the third entry of R.array.smart_item. It binds name, areaType and
     * type to the layout and sets the fragment as listener of the six buttons, then starts video
     * and requests the area. Until handleMessage receives a model the model fields are null, so
     * some click paths check for null and touch handling runs inside a catch.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getStringArray(R.array.smart_item)[2], this);
        // Starts at region number 0 and three vertices, the smallest shape the picker offers.
        name = new ObservableField<>(0);
        areaType = new ObservableField<>(3);
        getViewDataBinding().setType(type);
        getViewDataBinding().setName(name);
        getViewDataBinding().setAreaType(areaType);
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().save.setOnClickListener(this);
        getViewDataBinding().testLineSwitch.setOnClickListener(this);
        getViewDataBinding().directionSwitch.setOnClickListener(this);
        getViewDataBinding().areaType.setOnClickListener(this);
        getViewDataBinding().regionalSelect.setOnClickListener(this);
        // Without a device no player is created, and onDestroyView then skips stopping it.
        if (infoBean != null) {
            simpleVideoPlayHelper = new SmartLinkVideoPlayHelper(mActivity);
            simpleVideoPlayHelper.setTextureView(getViewDataBinding().play);
            simpleVideoPlayHelper.setIotid(infoBean.deviceId);
            simpleVideoPlayHelper.videoPrepare();
            simpleVideoPlayHelper.startVideo();
        }
        resetPrecautionsTitle();
        baseViewModel.getArea(type, infoBean);
        // Overlay touches drive every dragging edit. Positions stay in overlay pixels here and are
        // divided by the overlay width and height inside the helpers.
        getViewDataBinding().play.getRectView().setOnTouchListener(new View.OnTouchListener() {
            // ACTION_DOWN records the start point and, depending on type, either copies the motion
            // grid or finds the handle under the finger. ACTION_MOVE and ACTION_UP both apply the
            // current position through moveDraw, so the final position is applied even without
            // move events. Any exception is swallowed and true is still returned, which keeps the
            // later events of the gesture coming to this listener.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            // Motion detection edits grid cells rather than handles. It keeps a
                            // copy of the grid as it was at touch down, and that copy is passed to
                            // calculateMoveMotiondetect on each move.
                            if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
                                copyMotiondetect();
                            } else {
                                downPorint();
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            event.getX();
                            event.getY();
                            getViewDataBinding().play.getRectView().getWidth();
                            getViewDataBinding().play.getRectView().getHeight();
                            moveDraw(downX, downY, event.getX(), event.getY());
                            break;
                        case MotionEvent.ACTION_UP:
                            moveDraw(downX, downY, event.getX(), event.getY());
                            // Cleared only after the final moveDraw, which still needs the start
                            // point.
                            downX = 0;
                            downY = 0;
                            // Ends the gesture. Motion detection forgets the last range and the
                            // copy, and video hiding releases its corner. The other types keep
                            // downPorint until a later touch down replaces it.
                            if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
                                moveUpMotiondetect();
                            } else if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
                                moveUpVideohide();
                            }
                            break;
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });
    }

    /**
     * Anchors the top of precautionsTitle below the video control for motion, video hiding and
     * person detection, below the direction control for line crossing, and below the test line
     * control for retrograde. For any other type the current parameters are written back
     * unchanged.
     */
    private void resetPrecautionsTitle() {
        int id;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().precautionsTitle.getLayoutParams();
        if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect || type == DeviceSetFragmentHelp.BaseType.smart_videohide || type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            id = R.id.video;
            params.topToBottom = id;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
            id = R.id.direction;
            params.topToBottom = id;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
            id = R.id.test_line;
            params.topToBottom = id;
        }
        getViewDataBinding().precautionsTitle.setLayoutParams(params);
    }

    /**
     * Touch-down position in overlay pixels, reset to 0 on touch up.
     */
    private float downX;
    private float downY;
    /**
     * Handle grabbed at touch down, or null when the touch missed every handle; the move paths
     * return without drawing while it is null.
     */
    private DownPorint downPorint;

    /**
     * Save, clear, back and the two pickers return at once. Only the test line and direction
     * switches change the model in place and then break out of the switch so the current region is
     * redrawn with drawing.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                save();
                return;
            case R.id.clear:
                clear();
                return;
            case R.id.test_line_switch:
                if (mSmartLinkAreaBean != null) {
                    SmartLinkDetectAreaBean bean = mSmartLinkAreaBean.getDetectAreaForSN(name.get());
                    Integer porint = bean.getDetectLine();
                    if (porint + 1 <= areaType.get()) {
                        porint++;
                    } else {
                        porint = 1;
                    }
                    bean.setDetectLine(porint);
                    break;
                } else {
                    return;
                }
            case R.id.back:
                mActivity.onBackPressed();
                return;
            case R.id.direction_switch:
                if (mSmartLinkAreaForTraverseDetectBean != null) {
                    SmartLinkAreaForTraverseDetectBean.DetectLine detectLine = mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get());
                    List<Float> a = detectLine.getPointA();
                    // Refuses with a toast when point A is null or either of its coordinates lies
                    // outside 0..1.
                    if (a == null
                            || (a.get(0) > 1 || a.get(0) < 0 || a.get(1) > 1 || a.get(1) < 0)) {
                        AliyunRequestHelper.showToast(mActivity, R.string.can_not_switch_direction, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                    // swap the two end points of the line to reverse its direction
                    float x = a.get(0);
                    float y = a.get(1);
                    List<Float> b = detectLine.getPointB();
                    // x and y hold A's old values, so B receives them after A has taken B's.
                    a.set(0, b.get(0));
                    a.set(1, b.get(1));
                    b.set(0, x);
                    b.set(1, y);
                    break;
                } else {
                    return;
                }
            // Both pickers open the selection list, and the choice comes back through
            // typeSelectResult.
            case R.id.area_type:
                creatStandardTypeSelectFragment(v.getId(), mActivity.getResources().getString(R.string.smart_string_areatype));
                return;
            case R.id.regional_select:
                creatStandardTypeSelectFragment(v.getId(), SmartLinkRegionalSetUtil.regionalName(type));
                return;
            default:
                return;
        }
        // Reached only from the two switches, after they changed the model, to redraw the region
        // or line named by name.
        drawing(name.get());
    }

    /**
     * Finds which handle of the current model lies near the touch-down point and stores it in
     * downPorint. Rectangle types test corners, the polygon types test their vertices, and line
     * crossing tests its two ends. When no model entry exists for name, the method returns and
     * leaves downPorint as it was; a plain miss stores null.
     */
    private void downPorint() {
        DownPorint porint = null;
        if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
            porint = getXYWHDownPorint(mSmartLinkAreaForVideoHideBean, downX, downY);
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
            SmartLinkDetectAreaBean bean = mSmartLinkAreaBean.getDetectAreaForSN(name.get());
            if (bean == null) {
                return;
            }
            porint = getPorintDownPorint(bean, downX, downY);
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            SmartLinkAreaForPersonDetectBean.Area area = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name.get());
            if (area == null) {
                return;
            }
            porint = getXYWHDownPorint(area, downX, downY);
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
            SmartLinkAreaForTraverseDetectBean.DetectLine line = mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get());
            if (line == null) {
                return;
            }
            porint = getLineDownPorint(line, downX, downY);
        } else {
            return;
        }
        downPorint = porint;
    }

    /**
     * Clamps the finger to the overlay and lets the type's helper change the model. Only when that
     * succeeds are the lines rebuilt and handed to drawReset. The start point is used only by
     * motion detection, which turns start and current points into grid cells. The other types move
     * the handle chosen at touch down.
     */
    private void moveDraw(float downX, float downY, float moveX, float moveY) {
        // Example: a 800 x 450 overlay turns a finger at (850, -20) into (800, 0), so normalised
        // positions stay within 0..1.
        if (moveX < 0) {
            moveX = 0;
        } else if (moveX > getViewDataBinding().play.getRectView().getWidth()) {
            moveX = getViewDataBinding().play.getRectView().getWidth();
        }
        if (moveY < 0) {
            moveY = 0;
        } else if (moveY > getViewDataBinding().play.getRectView().getHeight()) {
            moveY = getViewDataBinding().play.getRectView().getHeight();
        }

        LinkedList<LineBean> lineBeans = null;
        if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
            if (!changeMotiondetect(getPorintRectangle(downX, downY), getPorintRectangle(moveX, moveY))) {
                return;
            }
            lineBeans = SmartDrawHelp.drawMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
            if (downPorint == null) {
                return;
            }
            if (moveVideoHide(moveX, moveY, mSmartLinkAreaForVideoHideBean)) {
                lineBeans = SmartDrawHelp.drawRectangleXYWH(mSmartLinkAreaForVideoHideBean.getX(), mSmartLinkAreaForVideoHideBean.getY(), mSmartLinkAreaForVideoHideBean.getW(), mSmartLinkAreaForVideoHideBean.getH());
            } else {
                return;
            }
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
            if (downPorint == null) {
                return;
            }
            if (movePorint(moveX, moveY, mSmartLinkAreaBean)) {
                SmartLinkDetectAreaBean bean = mSmartLinkAreaBean.getDetectAreaForSN(name.get());
                if (bean == null) {
                    return;
                }
                lineBeans = SmartDrawHelp.drawPorint(bean, getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
            } else {
                return;
            }
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            if (downPorint == null) {
                return;
            }
            SmartLinkAreaForPersonDetectBean.Area area = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name.get());
            if (area == null) {
                return;
            }
            if (movePersonDetect(moveX, moveY, area)) {
                lineBeans = SmartDrawHelp.drawRectangleXYWH(area.getX(), area.getY(), area.getW(), area.getH());
            } else {
                return;
            }
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
            if (downPorint == null) {
                return;
            }
            if (moveLinePorint(moveX, moveY, mSmartLinkAreaForTraverseDetectBean)) {
                lineBeans = SmartDrawHelp.drawDetectwire(mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get()), getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
            } else {
                return;
            }
        } else {
            return;
        }
        drawReset(lineBeans);
    }

    /**
     * Turns the cells under the start and current points into a row and column range. It applies
     * that range to the grid through SmartDrawHelp, together with the range applied on the
     * previous move and the copy taken at touch down. Returns false without touching the grid when
     * any cell index is -1.
     */
    private boolean changeMotiondetect(int[] downPorintRectangle, int[] movePorintRectangle) {
        if (downPorintRectangle[0] == -1 || downPorintRectangle[1] == -1
                || movePorintRectangle[0] == -1 || movePorintRectangle[1] == -1) {
            return false;
        }

        int hX = 0;
        int hY = 0;
        int lX = 0;
        int lY = 0;
        int x1 = downPorintRectangle[1];
        int y1 = downPorintRectangle[0];
        int x2 = movePorintRectangle[1];
        int y2 = movePorintRectangle[0];
        // Orders the corners so each low bound is not above its high bound. A start cell at row 5,
        // column 10 and a current cell at row 2, column 3 give rows 2..5 and columns 3..10.
        if (x1 < x2) {
            lX = x1;
            hX = x2;
        } else {
            lX = x2;
            hX = x1;
        }
        if (y1 < y2) {
            lY = y1;
            hY = y2;
        } else {
            lY = y2;
            hY = y1;
        }

        // grid cells are passed row first, then column
        SmartDrawHelp.calculateMoveMotiondetect(mSmartLinkAreaForMotionDetectBean.getList(), lY, lX, hY, hX, lastStartx, lastStarty, lastEndx, lastEndy, copyMotiondetect);
        // Remembers this range for the next call: rows in lastStartx and lastEndx, columns in
        // lastStarty and lastEndy.
        lastStartx = lY;
        lastStarty = lX;
        lastEndx = hY;
        lastEndy = hX;
        return true;
    }

    /**
     * Grid copy taken at touch down for motion detection and dropped at touch up.
     */
    private List<List<Integer>> copyMotiondetect;

    private void copyMotiondetect() {
        copyMotiondetect = SmartDrawHelp.copyMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
    }

    /**
     * Resets the previous range to -1 and drops the copy, so the next drag starts without a
     * previous range.
     */
    private void moveUpMotiondetect() {
        lastStartx = -1;
        lastStarty = -1;
        lastEndx = -1;
        lastEndy = -1;
        copyMotiondetect = null;
    }

    /**
     * Releases the grabbed corner and calls resetPorint on the rectangle once the drag ends.
     */
    private void moveUpVideohide() {
        downPorint = null;
        mSmartLinkAreaForVideoHideBean.resetPorint();
    }

    /**
     * Range applied by the previous move of the current drag, or -1 when there is none.
     */
    int lastStartx = -1;
    int lastStarty = -1;
    int lastEndx = -1;
    int lastEndy = -1;

    // maps a touch position to a cell of the 22 x 18 motion detection grid: [row, column]
    private int[] getPorintRectangle(float downX, float downY) {
        // Example: on a 1100 x 900 overlay, a touch at (550, 450) gives column 11 and row 9. A
        // touch on the right edge at 1100 would give 22, so min caps it at the last column 21;
        // rows are capped at 17 the same way.
        int[] value = new int[]{-1, -1};
        value[1] = Math.min((int) (downX / getViewDataBinding().play.getRectView().getWidth() * 22), 21);
        value[0] = Math.min((int) (downY / getViewDataBinding().play.getRectView().getHeight() * 18), 17);
        return value;
    }

    /**
     * Normalises the touch, then tests every vertex of the polygon within 0.05 on both axes. The
     * loop does not stop at a hit, so when two vertices are that close the later one wins, and
     * vertices past the sixth are never matched. Example: on a 1000-wide overlay a touch at x 520
     * becomes 0.52 and matches a vertex at x 0.5.
     */
    private DownPorint getPorintDownPorint(SmartLinkDetectAreaBean bean, float x, float y) {
        x = x / getViewDataBinding().play.getRectView().getWidth();
        y = y / getViewDataBinding().play.getRectView().getHeight();
        DownPorint value = null;
        for (int i = 0; i < bean.getPoint().size(); i++) {
            if (Math.abs(bean.getPoint().get(i).get(0) - x) <= 0.05 && Math.abs(bean.getPoint().get(i).get(1) - y) <= 0.05) {
                switch (i) {
                    case 0:
                        value = DownPorint.PORINT_ONE;
                        break;
                    case 1:
                        value = DownPorint.PORINT_TWO;
                        break;
                    case 2:
                        value = DownPorint.PORINT_THREE;
                        break;
                    case 3:
                        value = DownPorint.PORINT_FOUR;
                        break;
                    case 4:
                        value = DownPorint.PORINT_FIVE;
                        break;
                    case 5:
                        value = DownPorint.PORINT_SIX;
                        break;
                }
            }
        }
        return value;
    }

    /**
     * Tests the four corners of the rectangle in the order (x, y), (x + w, y), (x + w, y + h), (x,
     * y + h), each within 0.05 on both axes. The first hit in that order wins, and a miss returns
     * null.
     */
    private DownPorint getXYWHDownPorint(SmartLinkAreaForVideoHideBean bean, float x, float y) {
        x = x / getViewDataBinding().play.getRectView().getWidth();
        y = y / getViewDataBinding().play.getRectView().getHeight();
        DownPorint value;
        if (Math.abs(bean.getX() - x) <= 0.05 && Math.abs(bean.getY() - y) <= 0.05) {
            value = DownPorint.PORINT_ONE;
        } else if (Math.abs(bean.getX() + bean.getW() - x) <= 0.05 && Math.abs(bean.getY() - y) <= 0.05) {
            value = DownPorint.PORINT_TWO;
        } else if (Math.abs(bean.getX() + bean.getW() - x) <= 0.05 && Math.abs(bean.getY() + bean.getH() - y) <= 0.05) {
            value = DownPorint.PORINT_THREE;
        } else if (Math.abs(bean.getX() - x) <= 0.05 && Math.abs(bean.getY() + bean.getH() - y) <= 0.05) {
            value = DownPorint.PORINT_FOUR;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Same corner test as the video hiding version, applied to one person detection Area, so its
     * handle numbers match the branches of movePersonDetect.
     */
    private DownPorint getXYWHDownPorint(SmartLinkAreaForPersonDetectBean.Area area, float x, float y) {
        x = x / getViewDataBinding().play.getRectView().getWidth();
        y = y / getViewDataBinding().play.getRectView().getHeight();
        DownPorint value;
        if (Math.abs(area.getX() - x) <= 0.05 && Math.abs(area.getY() - y) <= 0.05) {
            value = DownPorint.PORINT_ONE;
        } else if (Math.abs(area.getX() + area.getW() - x) <= 0.05 && Math.abs(area.getY() - y) <= 0.05) {
            value = DownPorint.PORINT_TWO;
        } else if (Math.abs(area.getX() + area.getW() - x) <= 0.05 && Math.abs(area.getY() + area.getH() - y) <= 0.05) {
            value = DownPorint.PORINT_THREE;
        } else if (Math.abs(area.getX() - x) <= 0.05 && Math.abs(area.getY() + area.getH() - y) <= 0.05) {
            value = DownPorint.PORINT_FOUR;
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Tests the two stored end points of the line within 0.05, the first end before the second,
     * and returns null if neither is near.
     */
    private DownPorint getLineDownPorint(SmartLinkAreaForTraverseDetectBean.DetectLine line, float x, float y) {
        x = x / getViewDataBinding().play.getRectView().getWidth();
        y = y / getViewDataBinding().play.getRectView().getHeight();
        if (Math.abs(line.getPoint().get(0).get(0) - x) <= 0.05 && Math.abs(line.getPoint().get(0).get(1) - y) <= 0.05) {
            return DownPorint.PORINT_ONE;
        } else if (Math.abs(line.getPoint().get(1).get(0) - x) <= 0.05 && Math.abs(line.getPoint().get(1).get(1) - y) <= 0.05) {
            return DownPorint.PORINT_TWO;
        }
        return null;
    }

    /**
     * Handle grabbed at touch down. For polygons the values map to vertex indexes 0..5, for
     * rectangles to the corners in the order of getXYWHDownPorint, and for lines the first two
     * values name the two ends.
     */
    public enum DownPorint {
        PORINT_ONE,
        PORINT_TWO,
        PORINT_THREE,
        PORINT_FOUR,
        PORINT_FIVE,
        PORINT_SIX;
    }

    /**
     * Writes the normalised finger position into the grabbed end of the current line, then passes
     * the line number and overlay size to resetB on the line crossing model. Returns false and
     * leaves the line untouched when no line exists for name or the handle is not one of the two
     * ends.
     */
    private boolean moveLinePorint(float moveX, float moveY, SmartLinkAreaForTraverseDetectBean bean) {
        moveX = moveX / getViewDataBinding().play.getRectView().getWidth();
        moveY = moveY / getViewDataBinding().play.getRectView().getHeight();
        SmartLinkAreaForTraverseDetectBean.DetectLine line = bean.getDetectLineForSN(name.get());
        if (line != null) {
            List<List<Float>> values = line.getPoint();
            List<Float> value;
            if (downPorint == DownPorint.PORINT_ONE) {
                value = values.get(0);
            } else if (downPorint == DownPorint.PORINT_TWO) {
                value = values.get(1);
            } else {
                return false;
            }
            value.set(0, moveX);
            value.set(1, moveY);
            mSmartLinkAreaForTraverseDetectBean.resetB(name.get(), getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites the grabbed vertex of the current polygon with the normalised finger position.
     * The point list is changed in place, so no setter is needed. Returns false when no area
     * exists for name or no vertex handle is held.
     */
    private boolean movePorint(float moveX, float moveY, SmartLinkAreaBean bean) {
        moveX = moveX / getViewDataBinding().play.getRectView().getWidth();
        moveY = moveY / getViewDataBinding().play.getRectView().getHeight();
        SmartLinkDetectAreaBean value = bean.getDetectAreaForSN(name.get());
        if (value != null) {
            List<Float> values;
            if (downPorint == DownPorint.PORINT_ONE) {
                values = value.getPoint().get(0);
            } else if (downPorint == DownPorint.PORINT_TWO) {
                values = value.getPoint().get(1);
            } else if (downPorint == DownPorint.PORINT_THREE) {
                values = value.getPoint().get(2);
            } else if (downPorint == DownPorint.PORINT_FOUR) {
                values = value.getPoint().get(3);
            } else if (downPorint == DownPorint.PORINT_FIVE) {
                values = value.getPoint().get(4);
            } else if (downPorint == DownPorint.PORINT_SIX) {
                values = value.getPoint().get(5);
            } else {
                return false;
            }
            values.set(0, moveX);
            values.set(1, moveY);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves one corner of the hiding rectangle and keeps the opposite corner fixed. Each branch
     * reads width and height before changing x or y, because the new size is worked out from the
     * old edge position.
     */
    private boolean moveVideoHide(float moveX, float moveY, SmartLinkAreaForVideoHideBean bean) {
        moveX = moveX / getViewDataBinding().play.getRectView().getWidth();
        moveY = moveY / getViewDataBinding().play.getRectView().getHeight();
        if (downPorint == DownPorint.PORINT_ONE) {
            // Corner (x, y), example: with x 0.2 and w 0.3 the right edge is at 0.5. Dragging to
            // 0.1 sets w to 0.2 - 0.1 + 0.3 = 0.4 and then x to 0.1, so the right edge stays at
            // 0.5.
            float w = bean.getW();
            bean.setW(bean.getX() - moveX + w);
            float h = bean.getH();
            bean.setH(bean.getY() - moveY + h);
            bean.setX(moveX);
            bean.setY(moveY);
        } else if (downPorint == DownPorint.PORINT_TWO) {
            // Corner (x + w, y): w becomes moveX - x, so the left edge stays put; with x 0.2 and
            // moveX 0.6 the width is 0.4. Only y moves, which keeps the bottom edge.
            float w = bean.getW();
            bean.setW(moveX - (bean.getX() + bean.getW()) + w);
            float h = bean.getH();
            bean.setH(bean.getY() - moveY + h);
            bean.setY(moveY);
        } else if (downPorint == DownPorint.PORINT_THREE) {
            // Corner opposite the first: x and y stay, and only the size follows the finger.
            float w = bean.getW();
            bean.setW(moveX - (bean.getX() + bean.getW()) + w);
            float h = bean.getH();
            bean.setH(moveY - (bean.getY() + bean.getH()) + h);
        } else if (downPorint == DownPorint.PORINT_FOUR) {
            // Corner (x, y + h): the width keeps the right edge as in the first case, the height
            // follows the finger, and only x moves.
            float w = bean.getW();
            bean.setW(bean.getX() - moveX + w);
            float h = bean.getH();
            bean.setH(moveY - (bean.getY() + bean.getH()) + h);
            bean.setX(moveX);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same corner arithmetic as moveVideoHide, applied to the person detection Area chosen by
     * name.
     */
    private boolean movePersonDetect(float moveX, float moveY, SmartLinkAreaForPersonDetectBean.Area bean) {
        moveX = moveX / getViewDataBinding().play.getRectView().getWidth();
        moveY = moveY / getViewDataBinding().play.getRectView().getHeight();
        if (downPorint == DownPorint.PORINT_ONE) {
            float w = bean.getW();
            bean.setW(bean.getX() - moveX + w);
            float h = bean.getH();
            bean.setH(bean.getY() - moveY + h);
            bean.setX(moveX);
            bean.setY(moveY);
        } else if (downPorint == DownPorint.PORINT_TWO) {
            float w = bean.getW();
            bean.setW(moveX - (bean.getX() + bean.getW()) + w);
            float h = bean.getH();
            bean.setH(bean.getY() - moveY + h);
            bean.setY(moveY);
        } else if (downPorint == DownPorint.PORINT_THREE) {
            float w = bean.getW();
            bean.setW(moveX - (bean.getX() + bean.getW()) + w);
            float h = bean.getH();
            bean.setH(moveY - (bean.getY() + bean.getH()) + h);
        } else if (downPorint == DownPorint.PORINT_FOUR) {
            float w = bean.getW();
            bean.setW(bean.getX() - moveX + w);
            float h = bean.getH();
            bean.setH(moveY - (bean.getY() + bean.getH()) + h);
            bean.setX(moveX);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Resets the current model for this type and redraws it. Polygon types are rebuilt through
     * clear with the region number, type and vertex count. Line crossing clears only the current
     * line. Person detection clears its whole model before drawing the area for name. A null model
     * or any other failure is caught before drawReset, so the overlay keeps its old lines.
     */
    private void clear() {
        try {
            LinkedList<LineBean> list = null;
            if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
                mSmartLinkAreaForMotionDetectBean.clear();
                list = SmartDrawHelp.drawMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
                mSmartLinkAreaForVideoHideBean.clear();
                list = SmartDrawHelp.drawRectangleXYWH(mSmartLinkAreaForVideoHideBean.getX(),
                        mSmartLinkAreaForVideoHideBean.getY(), mSmartLinkAreaForVideoHideBean.getW(), mSmartLinkAreaForVideoHideBean.getH());
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
                mSmartLinkAreaForPersonDetectBean.clear();
                SmartLinkAreaForPersonDetectBean.Area value = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name.get());
                if (value == null) {
                    return;
                }
                list = SmartDrawHelp.drawRectangleXYWH(value.getX(), value.getY(), value.getW(), value.getH());
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                    || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                    || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                    || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                    || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                mSmartLinkAreaBean.clear(name.get(), type, areaType.get());
                list = SmartDrawHelp.drawPorint(mSmartLinkAreaBean.getDetectAreaForSN(name.get()), getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
                mSmartLinkAreaForVideoHideBean.clear();
                list = SmartDrawHelp.drawRectangleXYWH(mSmartLinkAreaForVideoHideBean.getX(),
                        mSmartLinkAreaForVideoHideBean.getY(), mSmartLinkAreaForVideoHideBean.getW(), mSmartLinkAreaForVideoHideBean.getH());
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
                mSmartLinkAreaForTraverseDetectBean.clear(name.get());
                list = SmartDrawHelp.drawDetectwire(mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get()), getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
            } else {
                return;
            }
            drawReset(list);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the request from Method 2, the AlarmType from getAlarmType and one key per alarm type
     * that holds the model's JSON, then hands it with the device to setSave. If the model is still
     * null or building the JSON fails, the exception is caught before setSave, so nothing is sent.
     */
    private void save() {
        try {
            JSONObject json = new JSONObject();
            json.put("Method", 2);
            json.put("AlarmType", getAlarmType(type));
            Object value = null;
            String key = "";
            if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
                value = mSmartLinkAreaForPersonDetectBean.toJSONObject();
                key = "PersonDetect";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
                value = mSmartLinkAreaForVideoHideBean.toJSONObject();
                key = "VideoHide";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
                value = mSmartLinkAreaForMotionDetectBean.toJSONObject();
                key = "MotionDetect";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion) {
                // All five polygon types send the same shared model, each under its own key.
                value = mSmartLinkAreaBean.toJSONObject();
                key = "RegionalInvasion";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_personstaying) {
                value = mSmartLinkAreaBean.toJSONObject();
                key = "PersonStaying";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectabsent) {
                value = mSmartLinkAreaBean.toJSONObject();
                key = "PersonAbsent";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation) {
                value = mSmartLinkAreaBean.toJSONObject();
                key = "ParkingViolation";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                value = mSmartLinkAreaBean.toJSONObject();
                key = "VehicleRetrograde";
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
                value = mSmartLinkAreaForTraverseDetectBean.toJSONObject();
                key = "TraverseDetect";
            }

            json.put(key, value);
            baseViewModel.setSave(infoBean, json);
        } catch (Exception e) {

        }

    }

    /**
     * Replaces the overlay's lines and requests a new frame; every redraw path in this fragment
     * ends here.
     */
    private void drawReset(LinkedList<LineBean> list) {
        getViewDataBinding().play.getRectView().setDrawData(list);
        getViewDataBinding().play.getRectView().requestRender();
    }

    /**
     * Rebuilds the lines for region or line number name from the current model. It does not change
     * the model, except that person detection first creates its areas when there are none.
     */
    private void drawing(int name) {
        LinkedList<LineBean> lineBeans = null;
        if (type == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
            lineBeans = SmartDrawHelp.drawMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
            lineBeans = SmartDrawHelp.drawRectangleXYWH(mSmartLinkAreaForVideoHideBean.getX(),
                    mSmartLinkAreaForVideoHideBean.getY(), mSmartLinkAreaForVideoHideBean.getW(),
                    mSmartLinkAreaForVideoHideBean.getH());
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            if (mSmartLinkAreaForPersonDetectBean.getDetectAreaBean() == null || mSmartLinkAreaForPersonDetectBean.getDetectAreaBean().size() <= 0) {
                mSmartLinkAreaForPersonDetectBean.creatDetectAreaBean();
            }
            SmartLinkAreaForPersonDetectBean.Area bean = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name);
            lineBeans = SmartDrawHelp.drawRectangleXYWH(bean.getX(),
                    bean.getY(), bean.getW(),
                    bean.getH());
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {

            lineBeans = SmartDrawHelp.drawPorint(mSmartLinkAreaBean.getDetectAreaForSN(name),
                    getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
            lineBeans = SmartDrawHelp.drawDetectwire(mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name),
                    getViewDataBinding().play.getRectView().getWidth(), getViewDataBinding().play.getRectView().getHeight());
        } else {
            return;
        }
        drawReset(lineBeans);
    }

    /**
     * Only message 20742 is handled, and its payload is stored in the model field matching its
     * class. The polygon model starts on its first area: an area with detect line -1 and no points
     * is rebuilt by creatClean, and its id and point count become name and areaType. The line
     * model starts on its first line, which init fills when it has no points. Other models leave
     * name as it was. Returns false for every message.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 20742) {
            Object o = message.obj;
            if (o instanceof SmartLinkAreaBean) {
                mSmartLinkAreaBean = (SmartLinkAreaBean) o;
                SmartLinkDetectAreaBean detectAreaBean = mSmartLinkAreaBean.getDetectAreaBean().get(0);
                if (detectAreaBean.getDetectLine() == -1 && detectAreaBean.getPoint().size() == 0) {
                    detectAreaBean.creatClean(detectAreaBean.getAreaId());
                }
                setName(detectAreaBean.getAreaId());
                setAreaType(detectAreaBean.getPoint().size());
            } else if (o instanceof SmartLinkAreaForPersonDetectBean) {
                mSmartLinkAreaForPersonDetectBean = (SmartLinkAreaForPersonDetectBean) o;
            } else if (o instanceof SmartLinkAreaForVideoHideBean) {
                mSmartLinkAreaForVideoHideBean = (SmartLinkAreaForVideoHideBean) o;
            } else if (o instanceof SmartLinkAreaForMotionDetectBean) {
                mSmartLinkAreaForMotionDetectBean = (SmartLinkAreaForMotionDetectBean) o;
            } else if (o instanceof SmartLinkAreaForTraverseDetectBean) {
                mSmartLinkAreaForTraverseDetectBean = (SmartLinkAreaForTraverseDetectBean) o;
                SmartLinkAreaForTraverseDetectBean.DetectLine bean = mSmartLinkAreaForTraverseDetectBean.getDetectLineBean().get(0);
                if (bean.getPoint().size() == 0) {
                    bean.init();
                }
                bean.getA();
                setName(bean.getLineId());
            }
            // The redraw is posted 500 ms later on a Handler bound to the thread running
            // handleMessage, and it reads name at the time it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawing(name.get());
                }
            }, 500);
        }
        return false;
    }

    /**
     * Closes whatever fragment sits in R.id.fl, such as the picker, and consumes the back press;
     * otherwise returns false so the press is handled elsewhere.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Must be called before init; init and the listeners read both fields, and nothing here resets
     * them.
     */
    public void setData(DeviceInfoBean infoBean, DeviceSetFragmentHelp.BaseType type) {
        this.type = type;
        this.infoBean = infoBean;
    }

    /**
     * ObservableField.set does not notify when the same value is stored again, so notifyChange
     * makes bound views refresh even then.
     */
    public void setName(Integer id) {
        name.set(id);
        name.notifyChange();
    }

    /**
     * Same forced notification as setName, for the vertex count.
     */
    public void setAreaType(Integer type) {
        areaType.set(type);
        areaType.notifyChange();
    }

    /**
     * Maps the type to the AlarmType number that save sends; motion detection and any unlisted
     * type fall through to 1.
     */
    public int getAlarmType(DeviceSetFragmentHelp.BaseType type) {
        if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
            return 2;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion) {
            return 3;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
            return 4;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_personstaying) {
            return 5;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectabsent) {
            return 6;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation) {
            return 7;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
            return 8;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            return 9;
        } else {
            return 1;
        }
    }

    /**
     * Stops and releases the player when there is one, unregisters from the bus under TAG, then
     * lets the base class tear down the view.
     */
    @Override
    public void onDestroyView() {
        if (simpleVideoPlayHelper != null) {
            simpleVideoPlayHelper.stop();
            simpleVideoPlayHelper.release();
        }
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }


    /**
     * Region picker values are the strings "1" up to the supported count, so value parses directly
     * into the new name; polygon and line types then redraw that region. Shape picker position p
     * sets 3 + p vertices, so 0 is a triangle and 3 a hexagon, and polygon types then rebuild the
     * current area with that count and redraw it. Other types only update the bound fields.
     */
    @Override
    public void typeSelectResult(int id, int position, String value) {
        if (id == R.id.regional_select) {
            setName(Integer.parseInt(value));
            if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                    || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                    || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                    || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                    || type == DeviceSetFragmentHelp.BaseType.smart_retrograde
                    || type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
                drawing(name.get());
            }
        } else if (id == R.id.area_type) {
            setAreaType(3 + position);
            if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                    || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                    || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                    || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                    || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                mSmartLinkAreaBean.clear(name.get(), type, areaType.get());
                drawReset(SmartDrawHelp.drawPorint(mSmartLinkAreaBean.getDetectAreaForSN(name.get()),
                        getViewDataBinding().play.getRectView().getWidth(),
                        getViewDataBinding().play.getRectView().getHeight()));
            }
        }
    }


    /**
     * Builds the option list for the clicked picker and opens a new StandardTypeSelectFragment in
     * R.id.fl with a slide animation. Region options run from "1" to the supported count, which is
     * 1 for types without such a count. Shape options run from triangle up to the supported vertex
     * count, which is 3 for non-polygon types. Returns without opening anything while the needed
     * model is null.
     */
    private void creatStandardTypeSelectFragment(int id, String title) {
        ArrayList<String> values = new ArrayList<>();
        int selectPosition = -1;
        if (id == R.id.regional_select) {
            Integer supportNum = 1;
            if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                    || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                    || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                    || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                    || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                if (mSmartLinkAreaBean == null) {
                    return;
                }
                supportNum = mSmartLinkAreaBean.getSupportRegionNum();
            } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
                if (mSmartLinkAreaForTraverseDetectBean == null) {
                    return;
                }
                supportNum = mSmartLinkAreaForTraverseDetectBean.getSupportLineNum();
            }
            // Example: supportNum 4 and name 2 give options 1..4 with position 1 preselected; a
            // name outside that range leaves the preselection at -1.
            for (int i = 1; i <= supportNum; i++) {
                values.add("" + i);
                if (i == name.get()) {
                    selectPosition = i - 1;
                }
            }
        } else if (id == R.id.area_type) {
            Integer supportNum;
            if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion
                    || type == DeviceSetFragmentHelp.BaseType.smart_personstaying
                    || type == DeviceSetFragmentHelp.BaseType.smart_detectabsent
                    || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation
                    || type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                if (mSmartLinkAreaBean == null) {
                    return;
                }
                supportNum = mSmartLinkAreaBean.getSupportPointNum();
            } else {
                supportNum = 3;
            }
            // Labels are added in vertex order, so list position p means 3 + p vertices, matching
            // the mapping in typeSelectResult.
            if (supportNum >= 3) {
                values.add(SeeApplication.getResourcesContext().getString(R.string.triangle));
            }
            if (supportNum >= 4) {
                values.add(SeeApplication.getResourcesContext().getString(R.string.quadrilateral));
            }
            if (supportNum >= 5) {
                values.add(SeeApplication.getResourcesContext().getString(R.string.pentagon));
            }
            if (supportNum >= 6) {
                values.add(SeeApplication.getResourcesContext().getString(R.string.hexagon));
            }
            // Example: a quadrilateral, areaType 4, preselects position 1.
            selectPosition = areaType.get() - 3;
        }
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, title, "", values, selectPosition, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }
}
