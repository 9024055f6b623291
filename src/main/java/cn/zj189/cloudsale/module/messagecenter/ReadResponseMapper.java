package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.Response;

import io.reactivex.functions.Function;

class ReadResponseMapper implements Function<Response<String>, MessageModel> {

    final MarkReadMapper markReader;
    final MessageModel model;

    ReadResponseMapper(MarkReadMapper markReader, MessageModel model) {
        this.markReader = markReader;
        this.model = model;
    }

    /**
     * Ignores the mark-read response and passes on the list model fetched earlier.
     */
    @Override
    public MessageModel apply(Response<String> stringResponse) {
        return model;
    }
}
