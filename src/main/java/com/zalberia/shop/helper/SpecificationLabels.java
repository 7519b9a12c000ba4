/*
 * Builds and updates the flat label list used when picking a commodity specification. buildLabels
 * first groups every model of every specification by model type name and merges models with the
 * same name into one label that gathers all specification IDs carrying it; the first
 * specification's labels start checked. It then flattens the groups into a header entry (type 0)
 * followed by one selectable entry (type 1) per label, and decides which labels stay clickable
 * given the checked ones. toggleCheck flips the label at a given position, keeps at most one
 * checked label per type and reruns the same clickability pass.
 */
package com.zalberia.shop.helper;

import com.zalberia.model.bean.CommoditySpec;
import com.zalberia.model.bean.LabelItem;
import com.zalberia.bean.CommodityDetail;

import java.util.ArrayList;
import java.util.List;

public class SpecificationLabels {

    /**
     * lists receives one group per model type name, each holding its distinct labels in first-seen
     * order, and items receives the flattened entries. Both lists are only appended to, so empty
     * lists are needed for a fresh result.
     */
    public static void buildLabels(CommodityDetail commodityDetail, List<LabelItem> lists, List<LabelItem> items) {
        for (int i = 0; i < commodityDetail.getSpecificationList().size(); i++) {
            for (int j = 0; j < ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().size(); j++) {
                // The very first model seen starts the first group, and its label is checked.
                if (lists.size() != 0) {
                    int k;
                    for (k = 0; k < lists.size(); k++) {
                        if (lists.get(k).getLabelType().equals(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelTypeName())) {
                            int m;
                            for (m = 0; m < lists.get(k).getLabelBeanList().size(); m++) {
                                if (((LabelItem) lists.get(k).getLabelBeanList().get(m)).getLabel().equals(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelName())) {
                                    ((LabelItem) lists.get(k).getLabelBeanList().get(m)).getId().add(((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getSpecificationId());
                                    // Setting m to -1 records that an existing label took this ID.
                                    // The check below turns that into k = -1 and ends the group
                                    // search.
                                    m = -1;
                                    break;
                                }
                            }
                            if (m == -1) {
                                k = -1;
                                break;
                            }
                            // The type already exists but this model name is new, so a label
                            // holding this specification's ID is appended to the group. Its check
                            // flag is not set here.
                            if (m == lists.get(k).getLabelBeanList().size()) { //没有存在过
                                LabelItem labelItem = new LabelItem();
                                List<String> idd = new ArrayList<>();
                                idd.add(((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getSpecificationId());
                                labelItem.setId(idd);
                                labelItem.setLabel(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelName());
                                labelItem.setLabelType(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelTypeName());
                                lists.get(k).getLabelBeanList().add(labelItem);
                                k = -1;
                                break;
                            }
                        }
                    }
                    // k equals lists.size() only when no group matched, because every matched
                    // branch exits with k = -1. A new group is then created, and its label is
                    // pre-checked only for the first specification (i == 0).
                    if (k == lists.size()) {
                        LabelItem labelItem = new LabelItem();
                        labelItem.setLabelType(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelTypeName());
                        List<LabelItem> labelItems = new ArrayList<>();
                        LabelItem item = new LabelItem();
                        List<String> list = new ArrayList<>();
                        list.add(((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getSpecificationId());
                        item.setId(list);
                        // Example: s1 = {Color Red, Size L}, s2 = {Color Red, Size M} and s3 =
                        // {Color Blue, Size M} give Color [Red: s1, s2; Blue: s3] and Size [L: s1;
                        // M: s2, s3], with Red and L checked.
                        if (i == 0) {
                            item.setCheck(true);
                        }
                        item.setLabel(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelName());
                        item.setLabelType(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelTypeName());
                        labelItems.add(item);
                        labelItem.setLabelBeanList(labelItems);
                        lists.add(labelItem);
                    }
                } else {
                    LabelItem labelItem = new LabelItem();
                    labelItem.setLabelType(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelTypeName());
                    List<LabelItem> labelItems = new ArrayList<>();
                    LabelItem item = new LabelItem();
                    List<String> list = new ArrayList<>();
                    list.add(((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getSpecificationId());
                    item.setId(list);
                    item.setLabel(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelName());
                    item.setLabelType(((CommoditySpec.ModelInfo) ((CommoditySpec) commodityDetail.getSpecificationList().get(i)).getModelList().get(j)).getModelTypeName());
                    item.setCheck(true);
                    labelItems.add(item);
                    labelItem.setLabelBeanList(labelItems);
                    lists.add(labelItem);
                }
            }
        }
        // 整合数据
        for (int i = 0; i < lists.size(); i++) {
            // Each group becomes a type 0 header that carries only the type name, followed by its
            // labels as type 1 entries. These start clickable and keep the checked state chosen
            // above.
            LabelItem labelItem = new LabelItem();
            labelItem.setLabelType(lists.get(i).getLabelType()); //当前对应的大的label名字
            labelItem.setType(0);
            items.add(labelItem);
            for (int j = 0; j < lists.get(i).getLabelBeanList().size(); j++) {
                LabelItem item = new LabelItem();
                item.setLabel(((LabelItem) lists.get(i).getLabelBeanList().get(j)).getLabel()); //当前对应的小的label名字
                item.setId(((LabelItem) lists.get(i).getLabelBeanList().get(j)).getId());
                item.setLabelType(((LabelItem) lists.get(i).getLabelBeanList().get(j)).getLabelType());
                item.setType(1);
                item.setClick(true);
                item.setCheck(((LabelItem) lists.get(i).getLabelBeanList().get(j)).isCheck());
                items.add(item);
            }
        }

        //根据给定的label_check来判断除了当前这个type,其他哪些字段是可选的
        String labe = null;
        int check = 0;
        List<String> selectlist = null;
        // Adds the IDs of every checked label to selectlist as a union, keeping duplicates. labe
        // remembers the type of the last checked label and check counts them.
        for (int q = 0; q < items.size(); q++) {
            if (items.get(q).getType() == 1 && items.get(q).isCheck()) {
                labe = items.get(q).getLabelType();
                if (selectlist == null) {
                    selectlist = new ArrayList<>();
                    selectlist.addAll(items.get(q).getId());
                } else {
                    selectlist.addAll(items.get(q).getId());
                }
                check++;
            }
        }
        for (int k = 0; k < items.size(); k++) {
            // With nothing checked, every entry is clickable, headers included.
            if (check == 0) {
                items.get(k).setClick(true);
            } else {
                if (items.get(k).getType() == 1 && selectlist != null && selectlist.size() != 0) {
                    // Headers, and everything when selectlist is empty, keep their current state.
                    // When exactly one label is checked, the other labels of its type stay
                    // clickable so the user can switch within that type.
                    if (check == 1 && items.get(k).getLabelType().equals(labe)) {
                        items.get(k).setClick(true);
                        continue;
                    }
                    // A label is clickable if any of its IDs appears in selectlist: a match sets
                    // true and ends the scan, and each unmatched ID sets false until a later one
                    // matches. In the example, Red and L give selectlist [s1, s2, s1], so Blue
                    // with [s3] becomes unclickable and M with [s2, s3] stays clickable.
                    for (int l = 0; l < items.get(k).getId().size(); l++) {
                        int j;
                        for (j = 0; j < selectlist.size(); j++) {
                            if (selectlist.get(j).equals(items.get(k).getId().get(l))) {
                                items.get(k).setClick(true);
                                j = -1;
                                break;
                            }
                        }
                        if (j == -1) {
                            break;
                        }
                        if (j == selectlist.size()) {
                            items.get(k).setClick(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects the flattened list built by buildLabels and an index inside it. The entry at that
     * index must have a non-null type name.
     */
    public static void toggleCheck(List<LabelItem> lists, int position) {
        String labe = null;
        //切换当前点击项的选中状态,同类型的其他项设置成未选中
        for (int j = 0; j < lists.size(); j++) {
            // Flips the tapped label and unchecks every other entry with the same type name, so at
            // most one label per type stays checked. Tapping an already checked label leaves its
            // type with nothing checked.
            if (lists.get(position).getLabelType().equals(lists.get(j).getLabelType())) {
                if (j == position) {
                    if (lists.get(position).isCheck()) {
                        lists.get(position).setCheck(false);
                    } else {
                        lists.get(position).setCheck(true);
                    }
                } else {
                    lists.get(j).setCheck(false);
                }
            }
        }
        //根据给定的label_check来判断除了当前这个type,其他哪些字段是可选的
        int check = 0;
        List<String> selectlist = null;
        // The same recount as in buildLabels, run on the updated check states.
        for (int q = 0; q < lists.size(); q++) {
            if (lists.get(q).getType() == 1 && lists.get(q).isCheck()) {
                labe = lists.get(q).getLabelType();
                if (selectlist == null) {
                    selectlist = new ArrayList<>();
                    selectlist.addAll(lists.get(q).getId());
                } else {
                    selectlist.addAll(lists.get(q).getId());
                }
                check++;
            }
        }

        for (int k = 0; k < lists.size(); k++) {
            if (check == 0) {
                lists.get(k).setClick(true);
            } else {
                // Once anything is checked, headers and any entry other than type 1 keep their
                // current clickable state.
                if (lists.get(k).getType() != 1 || selectlist == null || selectlist.size() == 0) {
                    continue;
                }
                if (check == 1 && lists.get(k).getLabelType().equals(labe)) {
                    lists.get(k).setClick(true);
                    continue;
                }
                // The same any-ID-matches test as in buildLabels. Example: unchecking L from Red
                // and L leaves only Red, with [s1, s2]. Blue stays clickable under the one-checked
                // rule, and M with [s2, s3] stays clickable through s2.
                for (int l = 0; l < lists.get(k).getId().size(); l++) {
                    int j;
                    for (j = 0; j < selectlist.size(); j++) {
                        if (selectlist.get(j).equals(lists.get(k).getId().get(l))) {
                            lists.get(k).setClick(true);
                            j = -1;
                            break;
                        }
                    }
                    if (j == -1) {
                        break;
                    }
                    if (j == selectlist.size()) {
                        lists.get(k).setClick(false);
                    }
                }
            }
        }
    }
}
