#!/bin/bash
# Android part of the Maven build (run in generate-sources, see pom.xml):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class paths, links src/main/res with the libraries' res through Debian's aapt into R.java and
# target/resources.ap_ (with the manifest and assets), and writes the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=anime.aeawi.dongman
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

RES_ARGS=()
LIB_PKGS="androidx.legacy.v4 androidx.media"
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d $dest; fi
    done
    [ $scope = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    LIB_PKGS="$LIB_PKGS $pkg"
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know a few forms newer libraries use.
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
      find "$dir/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      RES_ARGS+=(-S "$dir/res")
    fi
  done
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_

# The app's R: inner classes open, so each library's R can extend them and read the same ids.
APP_R=$T/generated-sources/r/${APP_PKG//.//}/R.java
sed -i -E 's/public static final class (\w+)/public static class \1/' $APP_R
classes=$(sed -n -E 's/^\s*public static class (\w+) \{/\1/p' $APP_R)
for pkg in $(echo $LIB_PKGS | tr ' ' '\n' | sort -u); do
  [ "$pkg" = $APP_PKG ] && continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"
  } > "$out"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
