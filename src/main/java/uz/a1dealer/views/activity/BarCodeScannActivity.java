package uz.a1dealer.views.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarCodeScannActivity extends AppCompatActivity {

    private DecoratedBarcodeView barcodeView;
    private boolean isScanned = false; // Предотвращаем повторное считывание

    // Константа для запроса разрешения на камеру
    private static final int CAMERA_REQUEST_CODE = 1001;
    ArrayList<View> views;
    private void checkCameraPermission() {
        // Если разрешение не предоставлено, запросить его у пользователя
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scan);



        // Проверка и запрос разрешения на камеру
        checkCameraPermission();

        barcodeView = findViewById(R.id.barcode_scanner);

        // Устанавливаем декодер и настройки
        List<BarcodeFormat> formats = Arrays.asList(
                BarcodeFormat.QR_CODE,      // QR-код
                BarcodeFormat.EAN_13,       // EAN-13 (штрихкоды товаров)
                BarcodeFormat.CODE_128,     // Code 128
                BarcodeFormat.EAN_8,        // EAN-8 (короткие штрихкоды)
                BarcodeFormat.UPC_A,        // UPC-A (универсальный коммерческий код)
                BarcodeFormat.UPC_E         // UPC-E (сокращённая версия UPC-A)
        );
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        // Начинаем сканирование
        barcodeView.decodeContinuous(callback);
    }

    private void startAutoFocusLoop() {
        final int delay = 500; // Задержка между попытками фокусировки

        barcodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (barcodeView != null && !barcodeView.getBarcodeView().isCameraClosed()) {
                    barcodeView.getBarcodeView().getCameraInstance().notify();
                    barcodeView.postDelayed(this, delay); // Повторяем фокусировку
                }
            }
        }, 1000); // Начать спустя 1 секунду после запуска
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (!isScanned) { // Проверяем, был ли уже считан код
                isScanned = true; // Отмечаем, что код считан
                barcodeView.pause(); // Останавливаем сканирование

                // Передаём результат обратно в вызвавшую активность
                Intent intent = new Intent();
                intent.putExtra("scanned_code", result.getText());
                setResult(RESULT_OK, intent);

                finish(); // Закрываем activity сканирования
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume(); // Возобновляем сканирование
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause(); // Приостанавливаем сканирование
    }
}
