package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;

import rx.Subscriber;

class DrawGuessUploadSubscriber extends Subscriber<String> {

    final LiveFragmentPresenter presenter;

    DrawGuessUploadSubscriber(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    // A failed token fetch or upload lands here: the subject stays open, nothing is posted, and
    // the drawer is told.
    @Override
    public void onError(Throwable e) {
        if (presenter.getMvpView() != null) {
            android.widget.Toast.makeText(presenter.getMvpView().getContext(), "图片上传失败", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // Fetches an upload token, uploads the drawing, then finishes the subject and posts the image URL.
    @Override
    public void onNext(String filePath) {
        // Skips the whole upload when the view is already gone.
        if (this.presenter.getMvpView() != null) {
            DataClient.getUploadToken(
                    token -> DataClient.uploadMedia(filePath, token, new UploadCallback<String>() {
                        @Override
                        public void success(String data) {
                            // Checked again because the token fetch and upload finish later, and
                            // the view may have detached meanwhile.
                            if (presenter.getMvpView() != null) {
                                // Runs only after a successful upload; the subject is finished
                                // before the image is posted.
                                DataClient.finishDrawGuessSubject(presenter.roomId);
                                // The system property jufun.media.url, when set, replaces the media host.
                                DataClient.postDrawGuessImage(presenter.roomId, System.getProperty("jufun.media.url", "https://media.example/") + data);
                            }
                        }

                        @Override
                        public void failure(UploadError uploadError) {
                            onError(uploadError.getException());
                        }
                    }),
                    (code, message, error) -> {
                        onError(null);
                    }
            );
        }
    }
}
