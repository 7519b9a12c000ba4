/*
 * Builds a transaction-history list that can be shown grouped by day or by month, chosen by a
 * CheckBox. Each page passed to applyPage is appended to two flat lists, with synthetic BillRecord
 * title rows inserted wherever the date or month changes, and the list the CheckBox selects goes
 * to setItems. In the day-grouped modes, the page's distinct dates are posted through a Handler
 * that requests actual-money totals, which the activity receives. getItemViewType reads each row's
 * stored ItemType, but turns the last record before a title, or at the end, into ITEM_END so that
 * it gets a closing layout.
 */
package com.zalberia.common.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.activity.DealHistoryActivity.HistoryType;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.PageResult;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.viewholder.DealHistoryViewHolder;
import com.zalberia.common.viewholder.EmptyViewHolder;
import com.zalberia.common.viewholder.MonthTitleViewHolder;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.BillRecord;
import com.zalberia.model.bean.TransactionRecord;
import com.zalberia.request.TimeData;
import com.zalberia.bean.ActualResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DealHistoryAdapter extends BaseListAdapter<BillRecord,RecyclerView.ViewHolder> {
    private DealHistoryActivity activity;
    private CheckBox checkBox;
    /**
     * Receives the constructor's billRecords list; day-grouped rows are appended here.
     */
    private List<BillRecord> dayItems;
    /**
     * Receives the constructor's dailyRecords list and collects month-grouped rows; both lists
     * belong to the caller and are cleared and refilled in place.
     */
    private List<BillRecord> monthItems;
    /**
     * Daily totals, looked up by date string when the day titles are built.
     */
    private HashMap<String, TransactionRecord> dailySummaries;
    private HistoryType timeFilter;
    /**
     * Shared request body: applyPage overwrites it before sending the message, and the Handler
     * reads it only when it processes the message, so it always sends the most recently set date
     * array.
     */
    private TimeData timeData;
    /**
     * Created without a Looper, so it uses the constructing thread's Looper, and sendEmptyMessage
     * queues the request there instead of running it inside applyPage.
     */
    private Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The activity is cast to both BaseActivity and DataCallback, so it must be both; the
            // actual-money response goes to the activity's callback, not back to this adapter.
            RequestBuilder.forActivity((BaseActivity) activity)
                    .setShowToast(false).setDataCallback((DataCallback) activity)
                    .setRequest(timeData)
                    .setShowDialog(false).setResponseClass(ActualResponse.class)
                    .requestData(ApiUrls.actualMoneyUrl);
            // Returning false marks the message unhandled, so Handler.handleMessage also runs,
            // which does nothing by default.
            return false;
        }
    });

    /**
     * 列表Item类型
     */
    public enum ItemType {
        /**
         * The ordinals double as the view-type ints used in getItemViewType and
         * onCreateViewHolder.
         */
        PROMPT_STATEMENT,        //提示说明语
        TITLE_MOTH_ITEM,        //Adapter月最上面一年月的标题
        TITLE_DAY_ITEM,         //Adapter天的标题Item
        ITEM_MIDDLE,             //Adapter中间的Item
        ITEM_END,                //Adapter月下面的最后一个数据的ITEM
    }

    public DealHistoryAdapter(DealHistoryActivity activity,CheckBox checkBox, List<BillRecord> dailyRecords, List<BillRecord> billRecords, HashMap<String, TransactionRecord> dailySummaries,
                              HistoryType timeFilter) {
        this.activity = activity;
        this.checkBox =checkBox;
        this.dayItems = billRecords;
        this.monthItems = dailyRecords;
        this.dailySummaries = dailySummaries;
        this.timeFilter = timeFilter;
        timeData = new TimeData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Day and month titles share one holder and one layout; they differ only in which fields
        // their BillRecord carries.
        if (viewType==ItemType.TITLE_MOTH_ITEM.ordinal()||viewType==ItemType.TITLE_DAY_ITEM.ordinal()){
            return new MonthTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_deal_history_title, parent, false));
        }else if (viewType==ItemType.ITEM_MIDDLE.ordinal()){
            return new DealHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_deal_history_centrre, parent, false));
        }else if (viewType==ItemType.ITEM_END.ordinal()){
            // ITEM_MIDDLE and ITEM_END use the same holder class with different layouts, so only
            // the look of a group's last row changes.
            return new DealHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_deal_history_last, parent, false));
        }else if (viewType == ItemType.PROMPT_STATEMENT.ordinal()){
            // The prompt row is never bound in onBindViewHolder; its content comes from the layout
            // alone.
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_deal_history_remark, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthTitleViewHolder) {
                ((MonthTitleViewHolder) holder).bind(getItems(), position);
            }else if (holder instanceof DealHistoryViewHolder){
                ((DealHistoryViewHolder)holder).bind(getItems(),position);
            }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with rows [prompt, title, A, B, title, C]: B (next row is a title) and C (last
        // row) become ITEM_END, A stays ITEM_MIDDLE, and position 0 keeps its own type even in a
        // one-row list. Every title is followed by its record, so only records turn into ITEM_END.
        if (position!=0&&(position==getItems().size()-1||getItems().get(position+1).getItemType()== ItemType.TITLE_MOTH_ITEM
                ||getItems().get(position+1).getItemType()== ItemType.TITLE_DAY_ITEM)){
                return ItemType.ITEM_END.ordinal();
            }
        return getItems().get(position).getItemType().ordinal();
    }

    @Override
    public void applyPage(PageResult<BillRecord> pageResult) {
        // Page 1 restarts both groupings; later pages only append and compare against the rows
        // already present.
        if (pageResult.getCurrentPage()==1){
            monthItems.clear();
            dayItems.clear();
            //第一次加载在集合里面添加提示说明语
            BillRecord billRecord = new BillRecord();
            // One shared prompt object goes at the top of both lists, but only in DEAL_LEADER
            // mode; in other modes the lists start with a title row.
            billRecord.setItemType(ItemType.PROMPT_STATEMENT);
            if (timeFilter==HistoryType.DEAL_LEADER){
                monthItems.add(billRecord);
                dayItems.add(billRecord);
            }
        }
        // 首先检查日期是否为同一天,选项为按月时,可不检查
        if (timeFilter == HistoryType.DEAL_LEADER || timeFilter == HistoryType.MERCHANTS_VERSION) {

            // 把本页出现的日期加进Set集合
            Set<String> dateStrings = new HashSet<>();
            // Duplicates collapse in the Set, so each date is sent once, in no particular order.
            for (int j = 0; j < pageResult.getPageData().size(); j++) {
                dateStrings.add(pageResult.getPageData().get(j).getDate());
            }
            //根据时间加分组标题
            addDayTitles(pageResult);

            // 提交数据,去获取其余字段
            if (dateStrings.size() >= 0) {
                timeData.setTimeDataArray(new ArrayList<>(dateStrings));
                // Only the two day-grouped modes send this request; other modes never fetch
                // totals, and their dayItems stays empty after the page-1 clear.
                requestHandler.sendEmptyMessage(0);
            }
        }
        // Runs in every mode, after addDayTitles when that ran, so both lists hold the same record
        // objects; each record's type ends as ITEM_MIDDLE either way.
        addMonthTitles(pageResult);
        // Checked shows the month grouping and unchecked shows the day grouping, as read at the
        // time of this call.
        if (checkBox.isChecked()){
            setItems(monthItems);
        }else {
            setItems(dayItems);
        }
    }

    /**
     * 根据天分组
     */
    private void addDayTitles(PageResult<BillRecord> pageResult) {
        List<BillRecord> billRecordList = pageResult.getPageData();
        for (int i=0;i<billRecordList.size();i++){
            BillRecord dayRecord=billRecordList.get(i);
            // The record is marked ITEM_MIDDLE here; getItemViewType later decides whether it
            // shows as ITEM_END.
            dayRecord.setItemType(ItemType.ITEM_MIDDLE);
            String date = dayRecord.getDate();
            // A date with no summary leaves the title's actual money unset, and later changes to
            // the map do not update titles already built.
            TransactionRecord record = dailySummaries.get(date);
            BillRecord day = new BillRecord();
            day.setDate(date);
            day.setItemType(ItemType.TITLE_DAY_ITEM);
            if (record!=null){
                day.setActualMoney(record.getActualMoney());
            }
            //第一页第一条数据,或者两个数据不是同一天的时候添加Title,是同一天不添加Title
            if (i==0&&pageResult.getCurrentPage()==1){//第一页第一条数据添加
                dayItems.add(day);
            }else if (i>0&&!dayRecord.getDate().equals(billRecordList.get(i-1).getDate())) {//两个数据不是同一天的时候添加Title
                dayItems.add(day);
            } else if (!dayRecord.getDate().equals(dayItems.get(dayItems.size()-1).getDate())){//与列表最后一条不是同一天时添加Title
                // Reached for the first record of a later page, or for a repeated date within the
                // page, where it matches and adds nothing. A page that starts with the date the
                // previous page ended on continues under the existing title.
                dayItems.add(day);
            }
            // Each record is added right after its title, so a title is never the last row.
            dayItems.add(dayRecord);
        }
    }

    //根据月分组
    private void addMonthTitles(PageResult<BillRecord> pageResult) {
        List<BillRecord> monthRecordList = pageResult.getPageData();
        // Dates are read by position: year in characters 0–3 and month in 5–6, as in a yyyy-MM-dd
        // string; a shorter string throws StringIndexOutOfBoundsException.
        String todayString = DateUtils.getTodayString();//获取当前日期
        String currentYear = todayString.substring(0, 4);//获取当前系统年份
        for (int i=0;i<monthRecordList.size();i++){
            BillRecord monthRecord=monthRecordList.get(i);
            monthRecord.setItemType(ItemType.ITEM_MIDDLE);
            String coming_month = monthRecord.getDate().substring(5, 7);//获取从服务器返回的月份
            BillRecord month = new BillRecord();
            // Months of the current year are labelled with the two-digit month only; other years
            // get year, slash, month.
            if (currentYear.equals(monthRecord.getDate().substring(0, 4))){//判断是否为本年
                month.setMonth(coming_month);//显示月
            }else {
                month.setMonth(monthRecord.getDate().substring(0, 4) + "/" + coming_month);//显示年/月
            }
            month.setDate(monthRecord.getDate());
            month.setItemType(ItemType.TITLE_MOTH_ITEM);
            //第一页第一条数据,或者两个数据不是同一月的时候添加Title,是同一月不添加Title
            if(i==0&&pageResult.getCurrentPage()==1){//如果是第一页的第一个数据才添加
                monthItems.add(month);
            }else if (i>0&&!coming_month.equals(monthRecordList.get(i-1).getDate().substring(5,7))){//后一个数据与前面的date不同时则添加
                monthItems.add(month);
            }else if (!coming_month.equals(monthItems.get(monthItems.size()-1).getDate().substring(5,7))){//与列表最后一条不是同一月时添加Title
                // For the first record of a later page, a title is added only if its month differs
                // from the last row already in monthItems.
                monthItems.add(month);
            }
            monthItems.add(monthRecord);
        }
    }
}
