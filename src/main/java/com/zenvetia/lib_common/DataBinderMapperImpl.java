package com.zenvetia.lib_common;

import androidx.databinding.DataBinderMapper;

/**
 * The lib_common module's mapper: the module has no data-binding layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
