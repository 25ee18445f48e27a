package com.galrafen.yun.viewhelp;

import com.galrafen.yun.bean.SmartLinkAreaForTraverseDetectBean;
import com.galrafen.yun.bean.SmartLinkDetectAreaBean;
import com.galrafen.yun.yuv.CoordinateTransformationUtil;
import com.galrafen.yun.yuv.LineBean;
import com.galrafen.yun.yuv.MyGLSurfaceView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns the smart-rule areas of the region set-up into overlay lines (SmartGLSurfaceView): the motion grid (18 rows of
 * 22 cells, a non-zero cell is on), rectangles (x, y, w, h), polygons and trip wires. Positions are fractions of the
 * picture, y downwards; points are lists of {x, y}.
 */
public class SmartDrawHelp {
    private static final int ROWS = 18;
    private static final int COLUMNS = 22;

    /** A closed rectangle around each cell that is on. */
    public static LinkedList<LineBean> drawMotiondetect(List<?> rows) {
        LinkedList<LineBean> list = new LinkedList<>();
        if (rows == null)
            return list;
        for (int row = 0; row < rows.size() && row < ROWS; row++) {
            List<?> cells = (List<?>) rows.get(row);
            for (int column = 0; cells != null && column < cells.size() && column < COLUMNS; column++) {
                if (((Number) cells.get(column)).intValue() != 0) {
                    list.addAll(drawRectangleXYWH((float) column / COLUMNS, (float) row / ROWS, 1f / COLUMNS, 1f / ROWS));
                }
            }
        }
        return list;
    }

    public static LinkedList<LineBean> drawRectangleXYWH(float x, float y, float w, float h) {
        LinkedList<LineBean> list = new LinkedList<>();
        list.add(strip(new float[]{x, y, x + w, y, x + w, y + h, x, y + h, x, y}));
        return list;
    }

    /** The area's polygon, closed back to its first point. */
    public static LinkedList<LineBean> drawPorint(SmartLinkDetectAreaBean bean, int width, int height) {
        LinkedList<LineBean> list = new LinkedList<>();
        if (bean == null || bean.getPoint() == null || bean.getPoint().isEmpty())
            return list;
        List<?> points = bean.getPoint();
        float[] xy = new float[(points.size() + 1) * 2];
        for (int i = 0; i <= points.size(); i++) {
            List<?> point = (List<?>) points.get(i % points.size());
            xy[i * 2] = ((Number) point.get(0)).floatValue();
            xy[i * 2 + 1] = ((Number) point.get(1)).floatValue();
        }
        list.add(strip(xy));
        return list;
    }

    /** The trip wire between its two points. */
    public static LinkedList<LineBean> drawDetectwire(SmartLinkAreaForTraverseDetectBean.DetectLine line, int width, int height) {
        LinkedList<LineBean> list = new LinkedList<>();
        if (line == null || line.getPoint() == null || line.getPoint().size() < 2)
            return list;
        List<?> a = (List<?>) line.getPoint().get(0);
        List<?> b = (List<?>) line.getPoint().get(1);
        list.add(strip(new float[]{((Number) a.get(0)).floatValue(), ((Number) a.get(1)).floatValue(),
                ((Number) b.get(0)).floatValue(), ((Number) b.get(1)).floatValue()}));
        return list;
    }

    /** A copy of the grid, taken when a drag starts. */
    public static List<List<Integer>> copyMotiondetect(List<?> rows) {
        List<List<Integer>> copy = new ArrayList<>();
        if (rows == null)
            return copy;
        for (Object row : rows) {
            List<Integer> cells = new ArrayList<>();
            for (Object cell : (List<?>) row)
                cells.add(((Number) cell).intValue());
            copy.add(cells);
        }
        return copy;
    }

    /**
     * A drag over the grid: the cells of the last rectangle get their values from the copy again, then every cell of the
     * new rectangle (rows lowRow..highRow, columns lowColumn..highColumn) is switched against its copy value.
     */
    @SuppressWarnings("unchecked")
    public static void calculateMoveMotiondetect(List<?> rows, int lowRow, int lowColumn, int highRow, int highColumn,
                                                 int lastLowRow, int lastLowColumn, int lastHighRow, int lastHighColumn,
                                                 List<List<Integer>> copy) {
        if (rows == null || copy == null)
            return;
        if (lastLowRow != -1 && lastLowColumn != -1) {
            for (int row = lastLowRow; row <= lastHighRow && row < rows.size(); row++) {
                for (int column = lastLowColumn; column <= lastHighColumn && column < ((List<?>) rows.get(row)).size(); column++) {
                    ((List<Object>) rows.get(row)).set(column, copy.get(row).get(column));
                }
            }
        }
        for (int row = lowRow; row <= highRow && row < rows.size(); row++) {
            for (int column = lowColumn; column <= highColumn && column < ((List<?>) rows.get(row)).size(); column++) {
                ((List<Object>) rows.get(row)).set(column, copy.get(row).get(column) == 0 ? 1 : 0);
            }
        }
    }

    /** A green line strip through x, y pairs given as fractions with y downwards. */
    private static LineBean strip(float[] xy) {
        LinkedList<Float> coordinates = new LinkedList<>();
        for (int i = 0; i + 1 < xy.length; i += 2) {
            coordinates.add(xy[i]);
            coordinates.add(1 - xy[i + 1]);
        }
        return new LineBean(CoordinateTransformationUtil.drawType.LINE_STRIP,
                CoordinateTransformationUtil.coordinateToOpenGl2(coordinates), MyGLSurfaceView.greenColor);
    }
}
