// Stand-in for GroupedRecyclerViewAdapter's generated mapper (not served): it maps no layouts.
package com.donkingliang.groupedadapter;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
