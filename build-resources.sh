#!/bin/bash
# Run by the build in target/: puts each AAR's classes in classes/, makes R with Debian's aapt from
# the app's and the AARs' resources, and tells Robolectric where the manifest and resources are.
set -e
mkdir -p classes/com/android/tools r
for aar in aar/*/*.aar; do
  dir=$(dirname $aar)
  unzip -qo $aar -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d classes -x 'META-INF/*'
  if [ -d $dir/res ]; then
    # Debian's aapt takes no <id name="x"/> tag.
    find $dir/res -name values.xml -exec sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g' {} +
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages ${packages#:}
echo "android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_" > classes/com/android/tools/test_config.properties
