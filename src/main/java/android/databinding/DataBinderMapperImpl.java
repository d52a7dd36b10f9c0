package android.databinding;

/**
 * The app's mapper, as the data-binding compiler generates it: the app module's own mapper and,
 * through it, the mappers of the libraries it uses.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelrono.rahul.fsplayer.DataBinderMapperImpl());
    }
}
