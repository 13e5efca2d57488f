/*
 * Fills the candy task screen from the server's task list. Each JSON array element is parsed into
 * a task and appended to the activity's list, and the ids of the first four tasks at most are
 * copied into the activity's task id fields. Those ids then decide which rows get names, reward
 * labels, visibility and enabled state, and the stored points total from preferences is shown with
 * them.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.google.gson.JsonElement;
import com.gallarix.youzitang.bean.BeanGetTask;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.util.Iterator;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class TaskListCallBack extends HttpCallBack {
    final GetCandyActivity activity;

    TaskListCallBack(GetCandyActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.toast(strMsg);
    }

    public void onSuccess(String t) {
        super.onSuccess(t);
        // The reply must be a JSON array, and each element is converted with the activity's Gson.
        // Items are appended, so tasks already in the list stay in front.
        Iterator<JsonElement> it = this.activity.parser.parse(t).getAsJsonArray().iterator();
        while (it.hasNext()) {
            this.activity.tastList.add(this.activity.gson.fromJson(it.next(), BeanGetTask.class));
        }
        // With an empty list nothing on screen changes, including the points total.
        if (this.activity.tastList.size() != 0) {
            // Only sizes 1 to 4 copy ids. With five or more tasks no case matches and no id field
            // is set here.
            switch (this.activity.tastList.size()) {
                case 1:
                    this.activity.task1Id = this.activity.tastList.get(0).id;
                    break;
                case 2:
                    this.activity.task1Id = this.activity.tastList.get(0).id;
                    this.activity.task2Id = this.activity.tastList.get(1).id;
                    break;
                case 3:
                    this.activity.task1Id = this.activity.tastList.get(0).id;
                    this.activity.task2Id = this.activity.tastList.get(1).id;
                    this.activity.task3Id = this.activity.tastList.get(2).id;
                    break;
                case 4:
                    this.activity.task1Id = this.activity.tastList.get(0).id;
                    this.activity.task2Id = this.activity.tastList.get(1).id;
                    this.activity.task3Id = this.activity.tastList.get(2).id;
                    this.activity.task4Id = this.activity.tastList.get(3).id;
                    break;
            }
            this.activity.UserIntegralEarn.setText(" 积分\n" + PreferenceUtil.getString(this.activity, "integralEarn"));
            // A row is filled only when its id is non-null. When their ids are missing, rows 3 and
            // 4 are hidden, while rows 1 and 2 are left as they are.
            if (this.activity.task1Id != null) {
                this.activity.task1Name.setText(this.activity.tastList.get(0).name);
                this.activity.task1Action.setText(this.activity.tastList.get(0).name);
                this.activity.task1AddIntegralCount.setText("+" + this.activity.tastList.get(0).integralValue + "糖果");
            }
            if (this.activity.task2Id != null) {
                this.activity.task2Name.setText(this.activity.tastList.get(1).name);
                this.activity.task2Action.setText(this.activity.tastList.get(1).name);
                this.activity.task2AddIntegralCount.setText("+" + this.activity.tastList.get(1).integralValue + "糖果");
            }
            if (this.activity.task3Id != null) {
                this.activity.task3Name.setText(this.activity.tastList.get(2).name);
                this.activity.task3AddIntegralCount.setText("+" + this.activity.tastList.get(2).integralValue + "糖果");
            } else {
                this.activity.task3Action.setVisibility(View.GONE);
            }
            if (this.activity.task4Id != null) {
                this.activity.task4Name.setText(this.activity.tastList.get(3).name);
                this.activity.task4AddIntegralCount.setText("+" + this.activity.tastList.get(3).integralValue + "糖果");
            } else {
                this.activity.task4Action.setVisibility(View.GONE);
            }
            // An iscomplete value of 0 enables the button and any other value disables it. Only
            // the first two action buttons are toggled here.
            if (this.activity.tastList.get(0).iscomplete == 0) {
                this.activity.task1Action.setEnabled(true);
            } else {
                this.activity.task1Action.setEnabled(false);
            }
            // Checking task2Id first avoids reading index 1 when no second task id was set.
            if (this.activity.task2Id != null && this.activity.tastList.get(1).iscomplete == 0) {
                this.activity.task2Action.setEnabled(true);
            } else {
                this.activity.task2Action.setEnabled(false);
            }
        }
    }
}
