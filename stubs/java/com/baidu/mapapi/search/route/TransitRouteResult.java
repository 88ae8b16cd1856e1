// Stand-in for the Baidu search SDK's TransitRouteResult. The stand-in route search plans driving routes only,
// so it never makes one.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
