/*
 * Adds an item type to the item name and string list that ReplicaBean holds. All three are set
 * together by the constructor, which takes the type first, and each can be replaced through its
 * setter.
 */
package com.raldebex.rsapptivelearn.bean;

import java.util.List;

public class ReplicaDataBean {
    private String ItemType;
    private String ItemName;
    private List<String> ReplicaList;

    public ReplicaDataBean(String itemType, String itemName, List<String> replicaList) {
        ItemType = itemType;
        ItemName = itemName;
        ReplicaList = replicaList;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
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
