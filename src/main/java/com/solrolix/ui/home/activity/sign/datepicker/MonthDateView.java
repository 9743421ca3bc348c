package com.solrolix.ui.home.activity.sign.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历控件：一行星期表头，下面最多 6 行日期。签到过的日期（setDaysHasThingList，yyyyMMdd）画实心圆，
 * 今天的日期用红字，选中的日期画圆框。点日期选中它并回调 OnDateClickListener；
 * 左右滑动回调 OnDateTouchListener（"L" 左滑、"R" 右滑），由页面决定翻到哪个月。
 */
public class MonthDateView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    /** 当前显示的年、月（月从 0 起，同 Calendar） */
    private int mShowYear;
    private int mShowMonth;
    /** 选中的日期 */
    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;

    private List<Integer> daysHasThingList = new ArrayList<>();
    private TextView tvDate;
    private TextView tvWeek;
    private OnDateClickListener dateClick;
    private OnDateTouchListener dateTouch;

    private float downX;
    private float downY;

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar today = Calendar.getInstance();
        mShowYear = today.get(Calendar.YEAR);
        mShowMonth = today.get(Calendar.MONTH);
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * date 显示当前月份（如 2017年5月），week 显示选中日期是星期几
     */
    public void setTextView(TextView date, TextView week) {
        this.tvDate = date;
        this.tvWeek = week;
        updateText();
    }

    /**
     * 有事件（已签到）的日期，yyyyMMdd 形式的数字
     */
    public void setDaysHasThingList(List<Integer> list) {
        this.daysHasThingList = list;
        invalidate();
    }

    public void setDateClick(OnDateClickListener listener) {
        this.dateClick = listener;
    }

    public void setDateTouch(OnDateTouchListener listener) {
        this.dateTouch = listener;
    }

    /**
     * 选中的日期，yyyyMMdd
     */
    public int getmSelDate() {
        return mSelYear * 10000 + (mSelMonth + 1) * 100 + mSelDay;
    }

    /** 上一个月 */
    public void onLeftClick() {
        if (mShowMonth == 0) {
            mShowMonth = 11;
            mShowYear--;
        } else {
            mShowMonth--;
        }
        selectInShownMonth();
    }

    /** 下一个月 */
    public void onRightClick() {
        if (mShowMonth == 11) {
            mShowMonth = 0;
            mShowYear++;
        } else {
            mShowMonth++;
        }
        selectInShownMonth();
    }

    /** 回到今天所在的月份并选中今天 */
    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        mShowYear = today.get(Calendar.YEAR);
        mShowMonth = today.get(Calendar.MONTH);
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
        updateText();
        invalidate();
    }

    /** 翻月后选中新月份的同一天（该月没有这一天时选最后一天） */
    private void selectInShownMonth() {
        mSelDay = Math.min(mSelDay, daysInMonth(mShowYear, mShowMonth));
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        updateText();
        invalidate();
    }

    private void updateText() {
        if (tvDate != null) {
            tvDate.setText(mShowYear + "年" + (mShowMonth + 1) + "月");
        }
        if (tvWeek != null) {
            Calendar c = Calendar.getInstance();
            c.set(mSelYear, mSelMonth, mSelDay);
            tvWeek.setText("星期" + WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1]);
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 1 号是星期几（0 = 星期日） */
    private static int firstWeekday(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    /** 表头一行加 6 行日期 */
    private float cellHeight() {
        return getHeight() / (float) (ROWS + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        float radius = Math.min(cw, ch) * 0.4f;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cw * i + cw / 2, ch / 2 + textOffset, paint);
        }

        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int first = firstWeekday(mShowYear, mShowMonth);
        int days = daysInMonth(mShowYear, mShowMonth);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cw * (index % 7) + cw / 2;
            float cy = ch * (index / 7 + 1) + ch / 2;
            int date = mShowYear * 10000 + (mShowMonth + 1) * 100 + day;
            boolean hasThing = daysHasThingList != null && daysHasThingList.contains(date);
            boolean isToday = mShowYear == todayYear && mShowMonth == todayMonth && day == todayDay;
            boolean isSelected = mShowYear == mSelYear && mShowMonth == mSelMonth && day == mSelDay;
            if (hasThing) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#D4A24C"));
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (isSelected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3);
                paint.setColor(Color.parseColor("#E65100"));
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            if (hasThing) {
                paint.setColor(Color.WHITE);
            } else if (isToday) {
                paint.setColor(Color.parseColor("#E53935"));
            } else {
                paint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    if (dateTouch != null) {
                        dateTouch.onDateTouch(dx < 0 ? "L" : "R");
                    }
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /** 点中某一天时选中它并回调；点在表头或空格上不处理 */
    private void selectAt(float x, float y) {
        int row = (int) (y / cellHeight()) - 1;
        int col = (int) (x / cellWidth());
        if (row < 0 || row >= ROWS || col < 0 || col > 6) {
            return;
        }
        int day = row * 7 + col - firstWeekday(mShowYear, mShowMonth) + 1;
        if (day < 1 || day > daysInMonth(mShowYear, mShowMonth)) {
            return;
        }
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        mSelDay = day;
        updateText();
        invalidate();
        if (dateClick != null) {
            dateClick.onDateClick();
        }
    }

    public interface OnDateClickListener {
        void onDateClick();
    }

    public interface OnDateTouchListener {
        void onDateTouch(String moveStatus);
    }
}
