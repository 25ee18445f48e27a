package com.i8h.ipconnection.ui;

public class IpConnectionActivity extends androidx.appcompat.app.AppCompatActivity {
}
