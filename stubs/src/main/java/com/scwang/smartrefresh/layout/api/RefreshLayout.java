// Stand-in for SmartRefreshLayout 1.0's RefreshLayout interface (com.scwang.smartrefresh, not
// served here): what the listeners get to end a refresh or a load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed);
}
