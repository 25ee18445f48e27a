/*
 * Read-only shape of a search reply: a result code and a data object whose searchResults each hold
 * records as lists of integer lists. There are no setters, so the fields are set only from outside
 * these getters.
 */
package com.i8h.ipconnection.bean;

import java.util.List;

public class FindFileByTranDateBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FindFileByTranDateBean.DataBean.SearchResultsBean> searchResults;

        public List<FindFileByTranDateBean.DataBean.SearchResultsBean> getSearchResults() {
            return searchResults;
        }

        public static class SearchResultsBean {
            private List<List<Integer>> records;

            public List<List<Integer>> getRecords() {
                return records;
            }
        }
    }
}
