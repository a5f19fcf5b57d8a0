#!/bin/sh
# Unpacks the AARs into target/classes and links the resources with aapt.
set -e
cd target
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
mkdir -p r
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' dependency/*/res) \
  -m -J r -F app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package mobile.en.com.educationalnetworksmobile \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' dependency/*/AndroidManifest.xml | paste -sd:)
javac -d classes $(find r -name R.java)
