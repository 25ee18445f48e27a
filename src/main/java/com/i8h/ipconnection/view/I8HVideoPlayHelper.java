package com.i8h.ipconnection.view;

public class I8HVideoPlayHelper  {
}
