/*
 * Links an item name with a list of strings. The constructor keeps the list reference itself, so
 * the caller's later edits to that list stay visible through getReplicaList.
 */
package com.raldebex.rsapptivelearn.bean;

import java.util.List;

public class ReplicaBean {
    private String ItemName;
    private List<String> ReplicaList;

    public ReplicaBean(String itemName, List<String> replicaList) {
        ItemName = itemName;
        ReplicaList = replicaList;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public List<String> getReplicaList() {
        return ReplicaList;
    }

    public void setReplicaList(List<String> replicaList) {
        ReplicaList = replicaList;
    }
}
